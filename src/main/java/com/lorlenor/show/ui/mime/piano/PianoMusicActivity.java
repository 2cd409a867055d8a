/*
 * Shows a vertical list of songs and opens the guided-play screen for the one tapped. initView
 * loads each song from a fixed list of JSON asset names with MusicLoader and hands the results to
 * a PianoMusicAdapter. bindEvent then registers the click handler on that adapter. The handler
 * passes the tapped Music as the "music_bean" extra to RecordPlayingMusicActivity.
 */
package com.lorlenor.show.ui.mime.piano;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gs.pianokeyboardlibrary.MusicLoader;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.lorlenor.show.databinding.ActivityPianoMusicBinding;
import com.lorlenor.show.ui.adapter.PianoMusicAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.List;

public class PianoMusicActivity extends WrapperBaseActivity<ActivityPianoMusicBinding, BasePresenter> {


    private PianoMusicAdapter adapter;
    private List<Music> musicList;

    /**
     * Dereferences adapter, so it must run after initView has created it.
     */
    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<Music>() {
            @Override
            public void onItemClick(View view, int position, Music data) {
                Intent intent = new Intent(mContext, RecordPlayingMusicActivity.class);
                // The key must match the getParcelableExtra call in
                // RecordPlayingMusicActivity.initView. That activity throws at start if the extra
                // is missing.
                intent.putExtra("music_bean",data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("歌曲");
        setToolBarBg(null);
        // A new list is built on every initView call, so songs are never appended twice to an old
        // list.
        musicList = new ArrayList<Music>();
        List<String> list = new ArrayList<>();
        list.add("qizizhige.json");
        list.add("bunengshuodemimi.json");
        list.add("dongfengpo.json");
        list.add("xiatiandefeng.json");
        list.add("xiaoxingxing.json");
        list.add("xinqiang.json");
        list.add("xingyuxinyuan.json");
        list.add("yueliangdaibiaowodexin.json");
        list.add("tonghua.json");
        list.add("zhiduanqingchang.json");
        list.add("chongerfei.json");
        list.add("jianhuobujian.json");
        list.add("yinxingdechibang.json");
        // Songs are loaded one by one on the calling thread, and the list order here is the order
        // shown on screen. Each file adds exactly one item, even if MusicLoader returns null for
        // it.
        for (int i = 0; i < list.size(); i++) {
            musicList.add(MusicLoader.loadMusic(mContext, list.get(i)));
        }

        // The adapter is given the same list instance that was just filled.
        adapter = new PianoMusicAdapter(mContext, musicList, R.layout.item_piano_music);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(adapter);

        CoreManager.getInstance().attachContainer(this, binding.container);
        CoreManager.getInstance().attachActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_piano_music);
    }

    @Override
    public void onClickCallback(View v) {

    }


}
