// Stand-in for the maker's base library com.viterbi.common: its activity base with a title bar.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.TitleBar;

/**
 * BaseActivity whose bound layout sits below a title bar with a back image and a centred title.
 */
public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {
    private TitleBar toolBar;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        toolBar = new TitleBar(this, "");
        FrameLayout frame = new FrameLayout(this);
        setContentView(TitleBar.column(toolBar, frame));
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, frame, true);
        binding.setLifecycleOwner(this);
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        toolBar.getTitleView().setText(title);
    }

    /** Sets the bar background; null leaves it without one. */
    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return toolBar.getBackView();
    }
}
