// Stand-in for the maker's base library com.viterbi.common: its privacy policy / user agreement screen.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.widget.view.TitleBar;

/**
 * Names the privacy policy or the user agreement (extra "type") for the app and company passed in,
 * with the document's address as plain text.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    /**
     * Which document to show.
     */
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        String title = privacy ? "隐私政策" : "用户协议";
        String url = intent.getStringExtra(privacy ? "app_privacy" : "app_terms");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView body = new TextView(this);
        body.setPadding(pad, pad, pad, pad);
        body.setTextSize(15);
        body.setTextColor(Color.DKGRAY);
        body.setBackgroundColor(Color.WHITE);
        body.setText("应用名称：" + intent.getStringExtra("replayAppName")
                + "\n运营方：" + intent.getStringExtra("replayCompanyName")
                + "\n\n《" + title + "》全文地址：\n" + url);
        setContentView(TitleBar.column(new TitleBar(this, title), body));
    }
}
