/*
 * Shows one piano info entry passed in under the "data" Intent key. initView fills the title, the
 * like count and a vertical content list. bindEvent then adds a click handler to that list's
 * adapter, which initView creates only when content exists. Items of type "1" open their ct value
 * through the ILLu4e28Ii chain as an image. Both methods work on the same list field, so click
 * positions line up with the items shown.
 */
package com.lorlenor.show.ui.mime.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyjingfish.openimagelib.ILLu4e28Ii;
import com.flyjingfish.openimagelib.iiIIiu4e2811.ILil_2;
import com.lorlenor.show.databinding.ActivityPianoInfoShowBinding;
import com.lorlenor.show.entitys.ContentBean;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.ui.adapter.MessageAdapter;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class PianoInfoShowActivity extends WrapperBaseActivity<ActivityPianoInfoShowBinding, BasePresenter> {

    private List<ContentBean> list;
    private MessageAdapter adapter;
    private PianoInfoEntity entity;

    /**
     * The key "data" must match the one initView reads with getSerializableExtra.
     */
    public static void start(Context context, PianoInfoEntity entity) {
        Intent intent = new Intent(context, PianoInfoShowActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_piano_info_show);
    }

    @Override
    public void initView() {
        initToolBar("");
        setToolBarBg(null);
        entity = (PianoInfoEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            if (entity.getName() != null) {
                // The file extension is dropped from the shown name, so "upright.png" becomes
                // "upright".
                binding.tvTitle.setText(entity.getName().replace(".png", ""));
            }
            // The like count is shown with a suffix, for example a watch value of 12 shows as
            // "12喜欢".
            binding.tvWatch.setText(entity.getWatch() + "喜欢");
            list = new ArrayList<>();

            // When content is null the adapter stays null, and bindEvent later skips the click
            // setup.
            if (entity.getContent() != null) {
                list.addAll(entity.getContent());
                adapter = new MessageAdapter(mContext, list, R.layout.item_content);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.ry.setLayoutManager(layoutManager);
                binding.ry.setAdapter(adapter);
            }
        }
        // Both calls run even when no entity was passed.
        I1I.I丨L().Ll丨1(this, binding.container);
        I1I.I丨L().ILL(this);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        // This returns early when initView made no adapter, because the entity or its content was
        // missing.
        if (adapter == null) return;
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int pos, Object entity) {
                // Only items whose type is "1" react to a tap; pos indexes the same list the
                // adapter shows, so its ct value is the one tapped.
                if ("1".equals(list.get(pos).getType())) {
                    ILLu4e28Ii.L丨lLLL(mContext)
                            .丨l丨()
                            .I11L(list.get(pos).getCt(), ILil_2.IMAGE)
                            .丨丨丨1丨();
                }
            }
        });
    }

}
