/*
 * Holds two helpers: one hides the soft keyboard for the focused view of an Activity, and one
 * builds prompt texts explaining why each runtime permission is asked for.
 */
package com.lorlenor.show.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so a non-Activity context would throw here; with no
        // focused view, nothing is hidden.
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static Map<String, String> getPersmissionsPrompt(Context context) {
        // A new map is built on each call, keyed by permission name, with the explanation shown to
        // the user as the value.
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        // Both storage permissions share the same prompt text.
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        permissions.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位\n\n\n");
        permissions.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        permissions.put(Manifest.permission.RECORD_AUDIO, "麦克风权限--\n  用于获取麦克风数据进行钢琴练习数据的保存\n\n\n");
        return permissions;
    }
}
