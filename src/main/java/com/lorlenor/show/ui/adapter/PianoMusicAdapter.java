/*
 * Binds each Music item from the piano keyboard library to a row that shows its name and its
 * lyrics.
 */
package com.lorlenor.show.ui.adapter;

import android.content.Context;

import com.gs.pianokeyboardlibrary.bean.Music;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

public class PianoMusicAdapter extends BaseRecylerAdapter<Music> {
    public PianoMusicAdapter(Context context, List<Music> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        // The lyrics fill the description view, and no other field of the item is shown.
        holder.setText(R.id.tv_description,mDatas.get(position).getLyrics());
    }

}
