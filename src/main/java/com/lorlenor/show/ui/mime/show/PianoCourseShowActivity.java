/*
 * Shows one piano course passed in through an Intent. start stores the entity under the "data"
 * key, and initView reads it back under that same key. initView then puts the title in tvTitle and
 * fills a vertical RecyclerView with the course's content items. The binding that initView uses
 * comes from the layout set in onCreate.
 */
package com.lorlenor.show.ui.mime.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlenor.show.databinding.ActivityPianoCourseShowBinding;
import com.lorlenor.show.entitys.ContentBean;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.ui.adapter.MessageAdapter;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class PianoCourseShowActivity extends WrapperBaseActivity<ActivityPianoCourseShowBinding, BasePresenter> {

    private List<ContentBean> list;
    private MessageAdapter adapter;
    private PianoCourseEntity entity;

    /**
     * The entity travels as a Serializable extra, so it must serialize, and the "data" key must
     * match the one initView reads.
     */
    public static void start(Context context, PianoCourseEntity entity) {
        Intent intent = new Intent(context, PianoCourseShowActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_piano_course_show);
    }

    @Override
    public void initView() {
        // The toolbar title is left empty because the course title goes into tvTitle instead.
        initToolBar("");
        // This is null when the activity is started without the extra, and the check below then
        // skips all content setup.
        entity = (PianoCourseEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            if (entity.getTitle() != null) {
                binding.tvTitle.setText(entity.getTitle());
            }
            list = new ArrayList<>();

            // With no content, no adapter is made and the list stays empty; otherwise the items
            // are copied into this activity's own list before the adapter gets it.
            if (entity.getContent() != null) {
                list.addAll(entity.getContent());
                adapter = new MessageAdapter(mContext, list, R.layout.item_content);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.ry.setLayoutManager(layoutManager);
                binding.ry.setAdapter(adapter);
            }
        }
        // This runs whether or not an entity was found, so container5 is always passed on.
        I1I.I丨L().lIi丨I(this, binding.container5);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {

    }

}
