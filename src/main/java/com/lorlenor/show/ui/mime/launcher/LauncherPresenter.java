/*
 * Declares the presenter contract whose startLaunch begins the launcher's start-up flow.
 */
package com.lorlenor.show.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void startLaunch();
}
