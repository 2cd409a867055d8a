/*
 * Presenter contract with one request method, loadJson, keyed by a data id.
 */
package com.lorlenor.show.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    void loadJson(String dataId);
}
