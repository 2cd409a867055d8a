/*
 * Binds each content entry to a list row that shows either a text paragraph or a rounded image,
 * and hides the other view. An entry of type "0" shows its ct as text, and type "1" uses ct as an
 * image URL.
 */
package com.lorlenor.show.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlenor.show.entitys.ContentBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

public class MessageAdapter extends BaseRecylerAdapter<ContentBean> {
    private Context context;
    public MessageAdapter(Context context, List<ContentBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ContentBean bean=mDatas.get(position);
        // Both views share one row, so each branch hides one view and shows the other. Otherwise a
        // recycled row would keep the previous entry's view visible.
        if (bean.getType().equals("0")){
            holder.itemView.findViewById(R.id.iv_item_msg).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tv_item_msg).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_msg,"　　"+bean.getCt().replaceAll("\n\n",""));
        }else if (bean.getType().equals("1")){
            RoundedCorners roundedCorners = new RoundedCorners( 30);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.itemView.findViewById(R.id.iv_item_msg).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_item_msg).setVisibility(View.GONE);
            holder.setImageByUrlHasTag(context,R.id.iv_item_msg,bean.getCt(),options);
        }

    }

}
