/*
 * A ScrollView that reports each scroll-position change to one optional listener, passing itself
 * together with the new and old x and y offsets.
 */
package com.lorlenor.show.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChangeColorScrollview extends ScrollView {

    private OnScrollViewListener listener = null;

    public ChangeColorScrollview(Context context) {
        super(context);
    }

    //重写onScrollChanged，当ScrollView滚动时这个方法会自动被调用
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            //把滚动位置回调给监听者
            listener.onScroll(this, l, t, oldl, oldt);
        }
    }


    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollViewListener(OnScrollViewListener listener) {
        this.listener = listener;
    }

    public interface OnScrollViewListener {

        void onScroll(ChangeColorScrollview scrollView, int x, int y, int oldx, int oldy);

    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
