// Stand-in for the maker's base library com.viterbi.common: the title bar of its screens.
package com.viterbi.common.widget.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bar built in code: a back image on the left that finishes the activity, and a centred title.
 */
public class TitleBar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;

    public TitleBar(Activity activity, String title) {
        super(activity);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        // A solid "<" placeholder so the back image shows until a screen sets its own.
        Path arrow = new Path();
        arrow.moveTo(16, 4);
        arrow.lineTo(6, 12);
        arrow.lineTo(16, 20);
        arrow.close();
        ShapeDrawable back = new ShapeDrawable(new PathShape(arrow, 24, 24));
        back.setIntrinsicWidth(size / 2);
        back.setIntrinsicHeight(size / 2);
        back.getPaint().setColor(Color.DKGRAY);
        backView = new ImageView(activity);
        backView.setImageDrawable(back);
        backView.setPadding(size / 4, size / 4, size / 4, size / 4);
        backView.setOnClickListener(v -> activity.finish());
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** A vertical page: bar on top, content filling the rest. */
    public static LinearLayout column(TitleBar bar, View content) {
        LinearLayout root = new LinearLayout(bar.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
