/*
 * Metronome screen that keeps a tempo (BPM) between 60 and 400 and a meter chosen from five fixed
 * signatures. It drives a MetronomePresenter for sound and a MetronomeViewPresenter for the beat
 * display. Tempo can change through the rotary view, the plus and minus buttons, or a value from
 * BpmEditDialog, and each path keeps the label, the dial and the presenter in step. The meter
 * index picks a signature whose leading digit becomes the note count for both presenters. onPause
 * saves the BPM and stops playback, onResume refreshes the audio, and onDestroy closes the
 * presenter.
 */
package com.lorlenor.show.ui.mime.metronome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lorlenor.show.databinding.ActivityMetronomeBinding;
import com.lorlenor.show.utils.metronome.presenter.MetronomePresenter;
import com.lorlenor.show.utils.metronome.presenter.MetronomeViewPresenter;
import com.lorlenor.show.widget.dialog.BpmEditDialog;
import com.lorlenor.show.widget.dialog.MeterCheckDialog;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.xing.bocat.R;

/**
 *
 * 节拍器
 */
public class MetronomeActivity extends WrapperBaseActivity<ActivityMetronomeBinding, BasePresenter> {

    /**
     * Index order matters, because the plus and minus buttons step through this array and
     * changeBeat wraps at both ends.
     */
    private String[] meters = {"2/2", "3/4", "4/4", "4/8", "6/8"};

    /**
     * Starts at 2, so the label first shows "4/4".
     */
    private int meterIndex = 2;

    private MetronomePresenter metronomePresenter;

    private MetronomeViewPresenter viewPresenter;

    @Override
    public void initView() {
        initToolBar("");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);

        metronomePresenter = new MetronomePresenter(mContext);
        metronomePresenter.init();
        // The lambda reads the viewPresenter field when a beat arrives, so it is enough that the
        // field is assigned on the following lines.
        metronomePresenter.setBeatChangeListener(beat -> viewPresenter.onBeatChange(beat));

        viewPresenter = new MetronomeViewPresenter(mContext, binding);
        viewPresenter.setMeterNoteView(metronomePresenter.getNotes());

        // These are the same 60 to 400 bounds that changeBpm clamps to.
        binding.rotateView.setRange(60, 400, metronomePresenter.getBPM());
        binding.tvBpmValue.setText(String.valueOf(metronomePresenter.getBPM()));
        binding.tvMeterValue.setText(meters[meterIndex]);

        CoreManager.getInstance().attachActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Only user drags reach the presenter. Values set from code through setValue are not
        // forwarded, so changeBpm and the BPM dialog update the presenter themselves.
        binding.rotateView.setOnTempChangeListener((int value, boolean fromUser) -> {
            binding.tvBpmValue.setText(String.valueOf(value));
            if (fromUser) {
                metronomePresenter.setBpm(value);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_bpm_reduce:
                changeBpm(false);
                break;
            case R.id.iv_bpm_add:
                changeBpm(true);
                break;
            case R.id.tv_meter_value:
            case R.id.tv_set:
                // The current label is handed to MeterCheckDialog. If the returned meter matches
                // none of the entries, meterIndex stays as it was and changeBeat resets the label
                // to that entry.
                String currentMeter = binding.tvMeterValue.getText().toString().trim();
                new MeterCheckDialog(mContext, currentMeter, meter -> {
                    binding.tvMeterValue.setText(meter);
                    for (int i = 0; i < meters.length; i++) {
                        if (TextUtils.equals(meters[i], meter)) {
                            meterIndex = i;
                            break;
                        }
                    }
                    changeBeat();
                }).show();
                break;
            case R.id.tv_play:
                changePlay();
                break;
            case R.id.iv_meter_note_reduce: {
                meterIndex -= 1;
                changeBeat();
                break;
            }
            case R.id.iv_meter_note_add: {
                meterIndex += 1;
                changeBeat();
                break;
            }
            case R.id.tv_bpm_value: {
                new BpmEditDialog(mContext, value -> {
                    int bpm = Integer.parseInt(value);
                    binding.tvBpmValue.setText(String.valueOf(bpm));
                    binding.rotateView.setValue(bpm);
                    metronomePresenter.setBpm(bpm);
                }).show();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_metronome);
    }

    private void changeBpm(boolean add) {
        int bpm = metronomePresenter.getBPM();
        if (add) {
            bpm += 1;
        } else {
            bpm -= 1;
        }
        // Clamps to the dial's range: at 400, a plus press gives 401, which is held at 400; at 60,
        // a minus press gives 59, which is raised back to 60.
        if (bpm < 60) {
            bpm = 60;
        } else if (bpm > 400) {
            bpm = 400;
        }
        binding.tvBpmValue.setText(String.valueOf(bpm));
        binding.rotateView.setValue(bpm);
        metronomePresenter.setBpm(bpm);
    }

    private void changeBeat() {
        // Wraps the index both ways: stepping past "6/8" (index 5) returns to "2/2", and stepping
        // below "2/2" (index -1) goes to "6/8".
        if (meterIndex >= meters.length) {
            meterIndex = 0;
        } else if (meterIndex < 0) {
            meterIndex = meters.length - 1;
        }
        binding.tvMeterValue.setText(meters[meterIndex]);
        // The note count is the first character of the signature, so "6/8" gives 6 and "3/4" gives
        // 3. Only one digit is read, and all five entries fit that.
        int note = Integer.parseInt(meters[meterIndex].substring(0, 1));
        viewPresenter.setMeterNoteView(note);
        metronomePresenter.setNotes(note);
    }

    private void changePlay() {
        if (metronomePresenter.isPlaying) {
            stopMetronome();
        } else {
            startMetronome();
        }
    }

    private void startMetronome() {
        metronomePresenter.play();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_metronome_pause);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPlay.setCompoundDrawables(null, drawable, null, null);
        }
        binding.tvPlay.setText("暂停");
        // Keeps the display on only while playing; stopMetronome clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void stopMetronome() {
        metronomePresenter.stop();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_metronome_play);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvPlay.setCompoundDrawables(null, drawable, null, null);
        }
        binding.tvPlay.setText("播放");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The BPM is saved on every pause, and then playback is stopped so that the sound and the
        // keep-screen-on flag do not continue once the screen is no longer in front.
        metronomePresenter.saveBpm();
        if (metronomePresenter.isPlaying) {
            stopMetronome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metronomePresenter != null) {
            metronomePresenter.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (metronomePresenter != null) {
            metronomePresenter.updateAudio();
        }
    }
}
