// Stand-in for the maker's base library com.viterbi.common: its "about" screen.
package com.viterbi.common.baseUi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.AppConfigInfo;
import com.viterbi.common.widget.view.TitleBar;

/**
 * Shows the app icon, name and version.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(0, (int) (48 * density), 0, 0);
        body.setBackgroundColor(Color.WHITE);
        ImageView icon = new ImageView(this);
        icon.setImageResource(AppConfigInfo.app_icon);
        body.addView(icon, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));
        TextView name = new TextView(this);
        name.setText(AppConfigInfo.APP_NAME);
        name.setTextSize(18);
        name.setTextColor(Color.BLACK);
        name.setPadding(0, (int) (16 * density), 0, (int) (8 * density));
        body.addView(name);
        TextView version = new TextView(this);
        version.setText("V" + AppConfigInfo.VERSION);
        body.addView(version);
        setContentView(TitleBar.column(new TitleBar(this, "关于我们"), body));
    }
}
