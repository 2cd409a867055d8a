/*
 * Binds piano info entries to text-only rows that show a name and a like count.
 */
package com.lorlenor.show.ui.adapter;

import android.content.Context;

import com.lorlenor.show.entitys.PianoInfoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

public class PianoInfo3Adapter extends BaseRecylerAdapter<PianoInfoEntity> {
    public PianoInfo3Adapter(Context context, List<PianoInfoEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Every ".png" occurrence is removed from the name, so "scale.png" displays as "scale".
        holder.setText(R.id.tv_name,mDatas.get(position).getName().replace(".png",""));
        holder.setText(R.id.tv_watch,mDatas.get(position).getWatch()+"喜欢");
    }

}
