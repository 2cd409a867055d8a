/*
 * Callback for loaded JSON, passing back the data id the request began from.
 */
package com.lorlenor.show.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainQueryView extends BaseView {
    void queryJsonSuccess(String dataId, String json);
}
