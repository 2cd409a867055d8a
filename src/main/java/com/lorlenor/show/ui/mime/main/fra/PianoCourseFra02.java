/*
 * Shows one of two piano lists in a two-column grid, chosen by the "key" string passed through
 * newInstance: "course" lists PianoCourseEntity rows and "info" lists PianoInfoEntity rows. The
 * key is stored as a fragment argument and read back in onSetLayoutId. It then decides which list,
 * adapter and click target initView builds, and which DAO onResume queries. Rows are loaded from
 * the database in random order on the first resume that finds the list empty, and are kept after
 * that. Tapping an item opens the matching detail activity for that entity.
 */
package com.lorlenor.show.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorlenor.show.dao.DatabaseManager;
import com.lorlenor.show.databinding.FraPianoCourse02Binding;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.ui.adapter.PianoCourse2Adapter;
import com.lorlenor.show.ui.adapter.PianoInfo2Adapter;
import com.lorlenor.show.ui.mime.show.PianoCourseShowActivity;
import com.lorlenor.show.ui.mime.show.PianoInfoShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class PianoCourseFra02 extends BaseFragment<FraPianoCourse02Binding,BasePresenter> {

    /**
     * A key other than "course" or "info" leaves the recycler without a list or an adapter.
     */
    public static PianoCourseFra02 newInstance(String msg) {
        PianoCourseFra02 fra = new PianoCourseFra02();
        Bundle bundle = new Bundle();
        bundle.putString("key",msg);
        fra.setArguments(bundle);
        return fra;
    }

    private PianoCourse2Adapter courseAdapter;
    private PianoInfo2Adapter infoAdapter;

    private List<PianoCourseEntity> courseList;
    private List<PianoInfoEntity> infoList;
    /**
     * Set in onSetLayoutId; the two branches are exclusive, so at most one of the two list and
     * adapter pairs is ever created.
     */
    private String key;

    @Override
    public void initView() {
        if ("course".equals(key)) {
            courseList = new ArrayList<>();
            courseAdapter = new PianoCourse2Adapter(mContext,courseList,R.layout.item_piano_course_02);
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext,2));
            // The spacing uses 10dp converted to pixels, for two columns to match the grid's span
            // count.
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(10),false));
            binding.recycler.setAdapter(courseAdapter);
            courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PianoCourseEntity>() {
                @Override
                public void onItemClick(View itemView, int position, PianoCourseEntity item) {
                    PianoCourseShowActivity.start(mContext,item);
                }
            });
        }else if ("info".equals(key)) {
            infoList = new ArrayList<>();
            // Info items reuse the item_piano_course layout, not a layout of their own.
            infoAdapter = new PianoInfo2Adapter(mContext,infoList,R.layout.item_piano_course);
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext,2));
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(10),false));
            binding.recycler.setAdapter(infoAdapter);
            infoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PianoInfoEntity>() {
                @Override
                public void onItemClick(View itemView, int position, PianoInfoEntity item) {
                    PianoInfoShowActivity.start(mContext,item);
                }
            });
        }

    }

    @Override
    public int onSetLayoutId() {
        // The key must be read here, before initView and onResume branch on it; it comes from the
        // bundle written by newInstance.
        key = getArguments().getString("key");
        return R.layout.fra_piano_course_02;
    }

    @Override
    public void bindEvent() {

    }
    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if ("course".equals(key)) {
            // Loading only when the list is empty keeps the random order from the first fill
            // across later resumes. If the DAO returns no rows, the query runs again on every
            // resume.
            if (courseList.size() == 0) {
                courseList.addAll(DatabaseManager.getInstance(mContext).getPianoCourseDao().selectAllRandom());
                courseAdapter.addAllAndClear(courseList);
            }
        }else if ("info".equals(key)) {
            if (infoList.size() == 0) {
                infoList.addAll(DatabaseManager.getInstance(mContext).getPianoInfoDao().selectAllRandom());
                infoAdapter.addAllAndClear(infoList);
            }
        }
    }

}
