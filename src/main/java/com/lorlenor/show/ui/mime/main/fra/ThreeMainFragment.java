/*
 * Tab page with two entries that open the metronome screen or the piano music screen, and that
 * reports each resume to CoreManager under PageSlot.TAB_THREE.
 */
package com.lorlenor.show.ui.mime.main.fra;

import android.view.View;

import com.lorlenor.show.databinding.FraMain03Binding;
import com.lorlenor.show.ui.mime.metronome.MetronomeActivity;
import com.lorlenor.show.ui.mime.piano.PianoMusicActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageSlot;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.xing.bocat.R;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding,BasePresenter> {
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void bindEvent() {
        // The layout binding routes its clickable views to onClickCallback, where the view id
        // picks which activity to open; ids not listed in the switch are ignored.
        binding.setOnClickListener(this::onClickCallback);
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_01://节拍器
                skipAct(MetronomeActivity.class);
                break;
            case R.id.tv_02:
                skipAct(PianoMusicActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageSlot.TAB_THREE);
    }
}
