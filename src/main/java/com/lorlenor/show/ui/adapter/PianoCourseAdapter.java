/*
 * Binds piano course entries to rows that show a rounded cover image loaded from the entry's image
 * URL and its title.
 */
package com.lorlenor.show.ui.adapter;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

public class PianoCourseAdapter extends BaseRecylerAdapter<PianoCourseEntity> {
    private Context context;
    public PianoCourseAdapter(Context context, List<PianoCourseEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Corners are rounded by 30 pixels, and the full disk cache strategy stores both the
        // source and the rounded bitmap, so scrolling back can reuse cached covers.
        RoundedCorners roundedCorners = new RoundedCorners( 30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getImg(),options);
        // Only the title is bound as text, and no like count is shown in these rows.
        holder.setText(R.id.tv_name,mDatas.get(position).getTitle());
    }

}
