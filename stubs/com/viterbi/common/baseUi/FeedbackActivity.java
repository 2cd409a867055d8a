// Stand-in for the maker's base library com.viterbi.common: its feedback screen.
package com.viterbi.common.baseUi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.TitleBar;

/**
 * A message box and a submit button; submitting thanks the user and closes the screen.
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundColor(Color.WHITE);
        EditText message = new EditText(this);
        message.setHint("请输入反馈内容");
        message.setMinLines(5);
        message.setGravity(Gravity.TOP | Gravity.START);
        body.addView(message);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            if (message.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            ToastUtils.showShort("感谢您的反馈");
            finish();
        });
        body.addView(submit);
        setContentView(TitleBar.column(new TitleBar(this, "意见反馈"), body));
    }
}
