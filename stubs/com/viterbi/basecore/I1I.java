// Stand-in for the maker's ad layer com.viterbi.basecore: detail-page ad slots, which show nothing here.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad slots of the detail pages; none of them shows anything.
 */
public class I1I {
    private static final I1I INSTANCE = new I1I();

    public static I1I I丨L() {
        return INSTANCE;
    }

    public void lIi丨I(Activity activity, ViewGroup container) {
    }

    public void Ll丨1(Activity activity, ViewGroup container) {
    }

    public void ILL(Activity activity) {
    }
}
