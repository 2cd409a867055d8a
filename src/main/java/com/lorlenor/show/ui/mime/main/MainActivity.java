/*
 * Hosts four main pages in a ViewPager2 and keeps a bottom row of radio buttons in step with it.
 * Checking button i shows page i, and a page change re-checks the matching button with its
 * listener removed, so the two sides never trigger each other in a loop. User swipes are turned
 * off, so taps on the buttons drive the pager. A tap on the iv_01 view opens the recording screen.
 */
package com.lorlenor.show.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlenor.show.databinding.ActivityMainBinding;
import com.lorlenor.show.ui.mime.main.fra.MyMainFragment;
import com.lorlenor.show.ui.mime.main.fra.OneMainFragment;
import com.lorlenor.show.ui.mime.main.fra.ThreeMainFragment;
import com.lorlenor.show.ui.mime.main.fra.TwoMainFragment;
import com.lorlenor.show.ui.mime.piano.RecordPlayingActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainQueryView {

    /**
     * Index order matches the pages, rbOne at 0 through rbMy at 3, and onPageSelected reads it by
     * position.
     */
    List<RadioButton> radiobuttons=new ArrayList<>();
    /**
     * Filled in initView in page order and handed to the pager adapter; positions must line up
     * with radiobuttons and with the switch in onCheckedChanged.
     */
    List<Fragment> mFragmentList=new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Unchecked events are ignored; only a newly checked button moves the pager, so each tap
     * causes one setCurrentItem.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =new  CompoundButton.OnCheckedChangeListener(){
        //这里判断点击谁执行对应的页面跳转
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one: binding.mainPage.setCurrentItem(0);break;
                    case R.id.rb_two: binding.mainPage.setCurrentItem(1);break;
                    case R.id.rb_three: binding.mainPage.setCurrentItem(2);break;
                    case R.id.rb_my: binding.mainPage.setCurrentItem(3);break;
                }
            }
        }
    };
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        oneFra= OneMainFragment.newInstance();
        twoFra=TwoMainFragment.newInstance();
        threeFra=ThreeMainFragment.newInstance();
        myFra=MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        // The fragments reach the adapter in list order; with four pages, the offscreen limit of 3
        // below reaches every other page from any position, so all four stay created.
        MainPager2Adapter adapter = new MainPager2Adapter(this,mFragmentList);
        //设置viewpager的预加载page
        binding.mainPage.setOffscreenPageLimit(3);
        //viewpager绑定adapter
        binding.mainPage.setAdapter(adapter);
        //设置不允许滑动
        binding.mainPage.setUserInputEnabled(false);
        // setChecked would otherwise fire onCheckedChanged and call setCurrentItem for the page
        // already showing, so the listener is removed around it and then restored.
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int position) {
                //禁用原监听事件
                RadioButton radioButton=radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //为底部radiobutton绑定事件
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void onClickCallback(View view) {
        // Only iv_01 is handled; clicks from any other bound view do nothing.
        if(view.getId()==R.id.iv_01){
            skipAct(RecordPlayingActivity.class);
        }
    }

    @Override
    public void networkstateChange(boolean isNetConnect) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void queryJsonSuccess(String dataId, String json) {

    }
}
