/*
 * Tab page that lists PianoInfoEntity rows vertically and hosts CoreManager content in
 * binding.container. initView builds the list and the adapter, and bindEvent hooks item taps to
 * PianoInfoShowActivity, so bindEvent relies on initView having created the adapter first.
 * onResume fills the list from the database in random order the first time it finds the list
 * empty. It also reports the page under PageSlot.TAB_TWO on every resume.
 */
package com.lorlenor.show.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlenor.show.dao.DatabaseManager;
import com.lorlenor.show.databinding.FraMain02Binding;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.ui.adapter.PianoInfo3Adapter;
import com.lorlenor.show.ui.mime.show.PianoInfoShowActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageSlot;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding,BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    private PianoInfo3Adapter adapter;

    /**
     * Passed to the adapter at construction; onResume checks its size to decide whether to query
     * the database.
     */
    private List<PianoInfoEntity> listAda;

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        adapter = new PianoInfo3Adapter(mContext,listAda,R.layout.item_piano_info_02);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(adapter);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PianoInfoEntity>() {
            @Override
            public void onItemClick(View itemView, int position, PianoInfoEntity item) {
                PianoInfoShowActivity.start(mContext,item);
            }
        });
    }
    @Override
    public void onClickCallback(View v) {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The list is filled only once per fragment instance, so the random order stays fixed
        // between resumes. An empty DAO result makes the query repeat on each resume.
        if (listAda.size() == 0) {
            listAda.addAll(DatabaseManager.getInstance(mContext).getPianoInfoDao().selectAllRandom());
            adapter.addAllAndClear(listAda);
        }
        // Reported on every resume, unlike the data load above.
        CoreManager.getInstance().onPageResume(getActivity(), PageSlot.TAB_TWO);
    }
}
