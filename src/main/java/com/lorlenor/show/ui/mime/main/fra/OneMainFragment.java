/*
 * First main page: a tab row over a ViewPager2 with three sub-pages, one recommended page and two
 * course-list pages built with the mode strings course and info. On its first call initTabs does a
 * one-time setup, and on every call it rebuilds the fragments and titles and reattaches the
 * TabLayoutMediator. Each tab draws a custom TextView, yellow at size 20 when selected and grey at
 * 14 when not.
 */
package com.lorlenor.show.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorlenor.show.databinding.FraMain01Binding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    /**
     * Replaced on each initTabs call; the previous one is detached first so only one mediator
     * links the tab row to the pager.
     */
    private TabLayoutMediator mMediator;       //设置tablayout与viewpager为联动状态的
    private ViewPager2Adapter v2Adapter;
    /**
     * Registered as a field at construction, since the Activity Result API requires registration
     * before the fragment starts.
     */
    private ActivityResultLauncher launcher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();

            }
        }
    });
    private void initTabs() {
        // Adapter creation, offscreen limit, tab listener and setAdapter run only on the first
        // call, so a later call does not stack duplicate tab listeners.
        if(v2Adapter==null){
            v2Adapter=new ViewPager2Adapter(this);
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab below having set a TextView as each tab's
                    // custom view.
                    TextView tv=(TextView)tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorYellowF33,null));
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(20);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv=(TextView)tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(14);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            //更新adapter
            binding.viewpager.setAdapter(v2Adapter);
        }

        // Everything from here runs on every call: old fragments are cleared before the same three
        // are added again, so the count stays at three.
        v2Adapter.clearAllFragment();
        // Titles match the fragments added below by position: 0 the recommended page, 1 course, 2
        // info.
        List<String> tabTitles=new ArrayList<>();
        tabTitles.add("推荐");
        tabTitles.add("教学");
        tabTitles.add("曲谱");

        v2Adapter.addFragment(PianoCourseFra01.newInstance());
        v2Adapter.addFragment(PianoCourseFra02.newInstance("course"));
        v2Adapter.addFragment(PianoCourseFra02.newInstance("info"));


        if (mMediator != null) {
            mMediator.detach();
        }
        // Each tab starts as a grey, centered TextView holding its title; the selection listener
        // above then resizes and recolors it.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = tabTitles.get(position);
                TextView tv=new TextView(mContext);
                tv.setText(title);
                tv.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
            }
        });
        mMediator.attach();
        //通知UI进行刷新
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        initTabs();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.ONE_MAIN);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
}
