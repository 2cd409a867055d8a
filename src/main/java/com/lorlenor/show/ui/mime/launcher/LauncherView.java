/*
 * Declares the launcher view callback toMain, which prepares the splash that leads on to the main
 * screen.
 */
package com.lorlenor.show.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
