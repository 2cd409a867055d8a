/*
 * Shows a list of strings in a recycler list, one per row in tv_content. The row whose position
 * equals selectedIndex is marked selected; that is row 0 until changed.
 */
package com.lorlenor.show.utils.metronome.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

public class MetronomeSoundEffectAdapter extends BaseRecylerAdapter<String> {

    private Context context;

    public MetronomeSoundEffectAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    private int selectedIndex = 0;

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_content, mDatas.get(position));
        holder.getView(R.id.tv_content).setSelected(selectedIndex == position);
    }

    /**
     * Only stores the index, so rows show the new selection only when they are bound again, and
     * the caller must trigger that rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
