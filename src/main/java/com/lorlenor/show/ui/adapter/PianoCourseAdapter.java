package com.lorlenor.show.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

/**
 * Row for a PianoCourseEntity: rounded cover image from getImg() and the title. No count is shown.
 */
public class PianoCourseAdapter extends BaseRecylerAdapter<PianoCourseEntity> {
    private Context context;
    public PianoCourseAdapter(Context context, List<PianoCourseEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RequestOptions myOptions = null;
        // Glide rounds the cover corners with a radius of 30 pixels.
        RoundedCorners roundedCorners = new RoundedCorners( 30);
        RequestOptions options = new RequestOptions()
                .I1I()
                .I1L丨11L(R.drawable.ic_base_error)
                .I丨iL(R.drawable.ic_base_error)
                .priority(Priority.HIGH);

        myOptions = RequestOptions.lL(roundedCorners).diskCacheStrategy(DiskCacheStrategy.IL1Iii);
        // The holder loads getImg() into iv_image, using the context kept by this adapter.
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getImg(),myOptions);
        holder.setText(R.id.tv_name,mDatas.get(position).getTitle());
    }

}
