// Stand-in for the maker's ad layer com.viterbi.basecore: its page hooks (no ads) and personalization setting.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Keeps whether personalized content is allowed; the page and container hooks show nothing.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String KEY_PERSONALIZED = "personalized";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalized(Context context) {
        return context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalized(Context context, boolean personalized) {
        context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PERSONALIZED, personalized).apply();
    }

    public void onPageResume(Activity activity, PageKey key) {
    }

    public void onPageResume(Activity activity, PageSlot slot) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attachActivity(Activity activity) {
    }

    public void attachContainer(Activity activity, ViewGroup container) {
    }
}
