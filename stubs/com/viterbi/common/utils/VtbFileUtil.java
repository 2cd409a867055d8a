// Stand-in for the maker's base library com.viterbi.common: its file path helper.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders inside the app's own external files directory.
 */
public class VtbFileUtil {
    /**
     * Returns the path of dirName under the app's external files directory, creating it if missing.
     */
    public static String getBaseFilePath(Context context, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
