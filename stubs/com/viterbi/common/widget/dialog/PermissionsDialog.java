// Stand-in for the maker's base library com.viterbi.common: its privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.utils.AppConfigInfo;

/**
 * Asks the user to agree to the privacy policy and user agreement; it can only be left through
 * agreeing or declining.
 */
public class PermissionsDialog extends Dialog {

    /**
     * The four actions of the dialog.
     */
    public interface Callback {
        void onYinsi();

        void onXieyi();

        void onYes();

        void onNo();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = action(context, AppConfigInfo.APP_NAME, Color.BLACK, null);
        title.setTextSize(18);
        root.addView(title);
        TextView message = new TextView(context);
        message.setText("欢迎使用！请您阅读并同意《隐私政策》和《用户协议》后开始使用。");
        message.setTextColor(Color.DKGRAY);
        root.addView(message);
        int link = Color.rgb(0x21, 0x96, 0xF3);
        root.addView(row(context,
                action(context, "隐私政策", link, v -> callback.onYinsi()),
                action(context, "用户协议", link, v -> callback.onXieyi())));
        root.addView(row(context,
                action(context, "不同意", Color.GRAY, v -> {
                    dismiss();
                    callback.onNo();
                }),
                action(context, "同意", link, v -> {
                    dismiss();
                    callback.onYes();
                })));
        setContentView(root);
    }

    private static TextView action(Context context, String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    private static LinearLayout row(Context context, View left, View right) {
        LinearLayout row = new LinearLayout(context);
        row.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
