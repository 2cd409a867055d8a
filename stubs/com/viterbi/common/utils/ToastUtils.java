// Stand-in for the maker's base library com.viterbi.common: its toast helper.
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

/**
 * Short toasts that may be asked for from any thread.
 */
public class ToastUtils {
    public static void showShort(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }
}
