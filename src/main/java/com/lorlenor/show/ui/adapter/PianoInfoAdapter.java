package com.lorlenor.show.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlenor.show.entitys.ContentBean;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xing.bocat.R;

import java.util.List;

/**
 * Row for a PianoInfoEntity: its cover is taken from its own content list, shown with its name.
 */
public class PianoInfoAdapter extends BaseRecylerAdapter<PianoInfoEntity> {
    private Context context;
    public PianoInfoAdapter(Context context, List<PianoInfoEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedCorners roundedCorners = new RoundedCorners( 30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        String img="";
        // A null or empty content list leaves img empty, so no image load starts.
        List<ContentBean> beanList=mDatas.get(position).getContent();
        // first image entry of the content is used as cover
        for (int i=0;beanList!=null&&i<beanList.size();i++){
            // The isEmpty check keeps the first type "1" entry. If that entry's ct is empty, a
            // later image entry can still fill in.
            if (StringUtils.isEmpty(img)&&"1".equals(beanList.get(i).getType())){
                img=beanList.get(i).getCt();
            }
        }
        // An image load starts only when an image entry with a non-empty ct was found. Otherwise the
        // recycled view drops the cover it showed before.
        if (!StringUtils.isEmpty(img)){
            holder.setImageByUrlHasTag(context,R.id.iv_image,img,options);
        } else {
            ImageView imageView = holder.getView(R.id.iv_image);
            Glide.with(context).clear(imageView);
        }
        // replace removes every ".png" in the name, not only a trailing one, so "a.png" shows as
        // "a".
        holder.setText(R.id.tv_name,mDatas.get(position).getName().replace(".png",""));
    }

}
