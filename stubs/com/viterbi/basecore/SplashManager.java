// Stand-in for the maker's ad layer com.viterbi.basecore: its splash screen, which shows no ad here.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Splash flow that is ready at once and finishes at once, as no ad is shown.
 */
public class SplashManager {
    private static final SplashManager INSTANCE = new SplashManager();

    /** Told when the splash is ready. */
    public interface OnPreparedListener {
        void onPrepared();
    }

    /** Told when the splash is over. */
    public interface OnShowFinishListener {
        void onFinish();
    }

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }

    public void prepare(Activity activity, String channel, OnPreparedListener listener) {
        listener.onPrepared();
    }

    public void show(Activity activity, ViewGroup container, OnShowFinishListener listener) {
        listener.onFinish();
    }
}
