/*
 * Controls the soft keyboard for an EditText. hideSoftInput stops it from showing on focus, and
 * showSoftInput asks the input method service to show it.
 */
package com.lorlenor.show.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 自定义键盘弹出工具类
 */
public class JokerKeyboardUtil {

    /**
     * 隐藏键盘，设置Edittext不可编辑
     */
    public static void hideSoftInput(EditText editText) {
        String methodName = null;
        // API 16 and up use setShowSoftInputOnFocus, and 14–15 use setSoftInputShownOnFocus; below
        // 14 methodName stays null.
        if (Build.VERSION.SDK_INT >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName != null) {
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false stops the keyboard from showing on focus while the field still
                // takes focus.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // If reflection fails, the fallback sets input type to TYPE_NULL, which suppresses
                // the keyboard by blocking text input.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes this an ordinary show request with no forced or implicit mode.
        imm.showSoftInput(editText, 0);
    }
}
