/*
 * Launch presenter with no setup step: startLaunch at once calls toMain on the view held by
 * BaseCommonPresenter.
 */
package com.lorlenor.show.ui.mime.launcher;

import com.viterbi.common.base.BaseCommonPresenter;

public class LauncherPresenterImpl extends BaseCommonPresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void startLaunch() {
        view.toMain();
    }
}
