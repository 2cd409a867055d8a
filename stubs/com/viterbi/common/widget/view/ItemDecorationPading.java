// Stand-in for the maker's base library com.viterbi.common: its list spacing decoration.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads every row by half of padding dp on each side, so neighbouring rows are padding dp apart.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int padding;

    public ItemDecorationPading(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int half = (int) (padding * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
