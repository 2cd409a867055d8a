/*
 * Recommended page with two lists, a horizontal row of info items and a two-column grid of
 * courses, each filled from its own local table. When a table is empty, the presenter fetches its
 * JSON. queryJsonSuccess then matches the returned id to pick the entity type, stamps each entry
 * with a random watch count, stores the list and shows it. Tapping an item opens its detail
 * screen, and the fragment acts as its own MainQueryView, so results come straight back here.
 */
package com.lorlenor.show.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlenor.show.dao.DatabaseManager;
import com.lorlenor.show.databinding.FraPianoCourse01Binding;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.ui.adapter.PianoCourseAdapter;
import com.lorlenor.show.ui.adapter.PianoInfoAdapter;
import com.lorlenor.show.ui.mime.main.MainPresenter;
import com.lorlenor.show.ui.mime.main.MainPresenterImpl;
import com.lorlenor.show.ui.mime.main.MainQueryView;
import com.lorlenor.show.ui.mime.show.PianoCourseShowActivity;
import com.lorlenor.show.ui.mime.show.PianoInfoShowActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PianoCourseFra01 extends BaseFragment<FraPianoCourse01Binding, MainPresenter> implements MainQueryView {
    /**
     * Backs infoAdapter; showInfoList appends to it before passing it to the adapter.
     */
    private List<PianoInfoEntity> infoList;
    private PianoInfoAdapter infoAdapter;


    private List<PianoCourseEntity> courseList;
    private PianoCourseAdapter courseAdapter;

    public static PianoCourseFra01 newInstance() {
        return new PianoCourseFra01();
    }

    private void showCourseList(){
        // Shows at most 20 cached courses in the grid.
        courseList.addAll(DatabaseManager.getInstance(mContext).getPianoCourseDao().selectRandom(20));
        courseAdapter.addAllAndClear(courseList);
    }
    /**
     * Same pattern as showCourseList, but with 10 random info rows.
     */
    private void showInfoList(){
        infoList.addAll(DatabaseManager.getInstance(mContext).getPianoInfoDao().selectRandom(10));
        infoAdapter.addAllAndClear(infoList);
    }
    @Override
    public void bindEvent() {
        // Uses both adapters, so initView must have run before this is called.
        infoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PianoInfoEntity>() {
            @Override
            public void onItemClick(View view, int position, PianoInfoEntity pianoEntity) {
                PianoInfoShowActivity.start(mContext,pianoEntity);
            }
        });
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PianoCourseEntity>() {
            @Override
            public void onItemClick(View view, int position, PianoCourseEntity pianoEntity) {
                PianoCourseShowActivity.start(mContext,pianoEntity);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_piano_course_01;
    }

    @Override
    public void initView() {
        infoList= new ArrayList<>();
        //第一个recyclerview
        infoAdapter=new PianoInfoAdapter(mContext,infoList,R.layout.item_piano_info);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(infoAdapter);
        //第二个recyclerview
        courseList= new ArrayList<>();
        courseAdapter=new PianoCourseAdapter(mContext,courseList,R.layout.item_piano_course);
        binding.recycler02.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.recycler02.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(10), false));
        binding.recycler02.setAdapter(courseAdapter);

        //初始化数据
        createPresenter(new MainPresenterImpl(this));
        // Only a count of zero or less starts a download; once rows exist, the stored courses are
        // shown and nothing is fetched.
        if(DatabaseManager.getInstance(mContext).getPianoCourseDao().count2()<=0){
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=FCRNBGKY1023324163466866688");
        }else{
            showCourseList();
        }

        // The info table is checked separately, so one list can load from storage while the other
        // downloads.
        if(DatabaseManager.getInstance(mContext).getPianoInfoDao().count3()<=0){
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=ZPXVXNAE1021040656820482048");
        }else{
            showInfoList();
        }
        CoreManager.getInstance().showInContainer(getActivity(),binding.container5);
    }

    @Override
    public void queryJsonSuccess(String dataId, String json) {
        Gson gson=new Gson();
        // The id echoed back by the presenter is compared with the two request strings to tell
        // which list the JSON holds; any other id is ignored.
        if("http://resource.example/data/getOssUrlByDataId?dataId=FCRNBGKY1023324163466866688".equals(dataId)){

            List<PianoCourseEntity> lists=gson.fromJson(json,new TypeToken<List<PianoCourseEntity>>(){}.getType());
            // A null or empty parse stores nothing and leaves the list as it was.
            if(lists!=null && lists.size()>0){
                for(int i=0;i<lists.size();i++){
                    // nextInt(3001) yields 0 to 3000, so the count lies between 7000 and 10000; a
                    // draw of 1234 gives 8234, stored as the string "8234".
                    int watch = new Random().nextInt(3001) + 7000;
                    lists.get(i).setWatch(watch + "");
                }
                // Rows are stored before showCourseList runs because that method reads from the
                // table, not from lists.
                DatabaseManager.getInstance(mContext).getPianoCourseDao().insert(lists);
                showCourseList();
            }
        }else if("http://resource.example/data/getOssUrlByDataId?dataId=ZPXVXNAE1021040656820482048".equals(dataId)){
            List<PianoInfoEntity> entityList=gson.fromJson(json,new TypeToken<List<PianoInfoEntity>>(){}.getType());
            if(entityList!=null && entityList.size()>0){
                for(int i=0;i<entityList.size();i++){
                    int watch = new Random().nextInt(3001) + 7000;
                    entityList.get(i).setWatch(watch + "");
                }
                // Inserted first for the same reason: showInfoList's random query must see the new
                // rows.
                DatabaseManager.getInstance(mContext).getPianoInfoDao().insert(entityList);
                showInfoList();
            }
        }
    }
}
