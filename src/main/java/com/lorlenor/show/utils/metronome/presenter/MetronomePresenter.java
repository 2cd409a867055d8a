/*
 * Drives a MetronomeThread from saved settings and reports the current beat to a listener. init
 * must run first, because it creates the profile, the audio manager, the thread and its
 * main-looper Handler, and loads the saved BPM, booster flag and sound. play starts the thread and
 * an Rx interval that ticks once per beat on the main thread. stop and close pause or end the
 * thread and dispose that interval. BPM, booster and sound key are written back to the Profile,
 * and the context is always cast to an Activity to set or clear the keep-screen window flag.
 */
package com.lorlenor.show.utils.metronome.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorlenor.show.utils.metronome.AudioData;
import com.lorlenor.show.utils.metronome.AudioManager;
import com.lorlenor.show.utils.metronome.Messages;
import com.lorlenor.show.utils.metronome.Profile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MetronomePresenter {
  private static final String TAG = "MetronomePresenter";
  /**
   * Set by play and cleared by stop; setBpm and setNotes read it to decide whether to resume after
   * changing the value.
   */
  public boolean isPlaying = false;

  private Context context;
  private Handler mHandler;
  private MetronomeThread metronome;
  private Profile profile;
  private boolean isKeepScreen;
  private BeatChangeListener beatChangeListener;
  private boolean showStatusBar = false;
  private boolean soundBooster = false;
  private AudioManager audioManager;
  private int audioInitPosition;
  private long startTime;

  public MetronomePresenter(Context context) {
    this.context = context;
  }

  /**
   * Needs init to have run. It clears keep-screen whatever the isKeepScreen toggle says.
   */
  public void close() {
    metronome.close();
    stopBeatObserve();
    ((Activity)(context)).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public int getBPM() {
    return metronome.getBpm();
  }

  public int getNotes() {
    return metronome.getNotes();
  }

  public void init() {
    profile = new Profile(context);
    isKeepScreen = profile.getKeepScreen();
    soundBooster = profile.getSoundBooster();
    audioManager = new AudioManager(context);
    mHandler =
        new Handler(
            Looper.getMainLooper(),
            new Handler.Callback() {
              @Override
              public boolean handleMessage(@NonNull Message msg) {
                // Both message kinds take no action and return false, so the Handler's own
                // handleMessage runs afterwards.
                switch (msg.what) {
                  case Messages.MsgTickTime:
                    break;
                  case Messages.MsgUpdateTimer:
                    break;
                }
                return false;
              }
            });

    audioInitPosition = audioManager.getPosition(profile.getAudioKey());

    // Closes a thread left by an earlier init, so that repeated calls do not keep two playback
    // threads alive.
    if (metronome != null && metronome.isAlive()) {
      metronome.close();
    }
    metronome = new MetronomeThread(mHandler);
    metronome.setBpm(profile.getBPM());
    metronome.setBooster(soundBooster);
    metronome.start();

    // Runs after start, loading the saved upbeat and downbeat sounds into the new thread and
    // saving that key again on success.
    updateAudio(profile.getAudioKey());
  }

  public void play() {
    metronome.play();
    isPlaying = true;
    startBeatObserve();
    ((Activity)(context)).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void saveBpm() {
    profile.setBpm(metronome.getBpm());
  }

  public void setBeatChangeListener(BeatChangeListener beatChangeListener) {
    this.beatChangeListener = beatChangeListener;
  }

  /**
   * While playing, the pause and play calls rebuild the beat interval with the new period and
   * restart the reported beat at 0. When stopped, only the thread's value changes.
   */
  public void setBpm(int bpm) {
    if (isPlaying) {
      metronome.pause();
    }
    metronome.setBpm(bpm);
    if (isPlaying) {
      play();
    }
  }

  public void setNotes(int notes) {
    if (isPlaying) {
      metronome.pause();
    }
    metronome.setNotes(notes);
    if (isPlaying) {
      play();
    }
  }

  public void stop() {
    metronome.pause();
    isPlaying = false;
    stopBeatObserve();
    ((Activity)(context)).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  Disposable beatDisposable;

  private void startBeatObserve() {
    // Disposes any running interval first, so only one subscription reports beats at a time.
    stopBeatObserve();
    // Fires at once, then every 60000 / BPM ms by integer division: 120 BPM gives 500 ms and 7 BPM
    // gives 8571 ms. BPM must be positive here.
    Observable.interval(0L, 60000 / getBPM(), TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            beatDisposable = d;
          }

          @Override
          public void onNext(@NonNull Long tick) {
            if (beatChangeListener != null) {
              // Ticks count from 0, so with 4 notes, ticks 0 to 5 report beats 0, 1, 2, 3, 0, 1.
              // Notes are read again on every tick.
              beatChangeListener.onBeatChange((int) (tick % getNotes()));
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void stopBeatObserve() {
    if (beatDisposable != null) {
      beatDisposable.dispose();
      beatDisposable = null;
    }
  }

  /**
   * Only flips the window flag; the new state is not written to the profile, and play and stop set
   * or clear the flag on their own.
   */
  public void toggleKeepScreen() {
    isKeepScreen = !isKeepScreen;
    if (isKeepScreen) {
      ((Activity)(context)).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    else {
      ((Activity)(context)).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  public void toggleSoundBooster() {
    soundBooster = !soundBooster;
    metronome.setBooster(soundBooster);
    profile.setSoundBooster(soundBooster);
  }

  /**
   * The key is saved only after both sounds are set. On a missing entry or a read error, the trace
   * is printed, a long Toast shows the message, and the saved key stays as it was.
   */
  public void updateAudio(String key) {
    try {
      AudioData audioData = audioManager.getAudio(key);
      metronome.setUpbeat(audioData.getUpbeat());
      metronome.setDownbeat(audioData.getDownbeat());

      profile.setAudioKey(key);
    } catch (AudioManager.AudioDataNotFound | IOException e) {
      e.printStackTrace();
      Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Does nothing before init, since the profile is created there.
   */
  public void updateAudio(){
    if (profile != null){
      updateAudio(profile.getAudioKey());
    }
  }

  public interface BeatChangeListener {

    void onBeatChange(int beat);
  }

  enum MenusType {
    MenuStatusBar,
    MenuKeepScreen,
    MenuSoundBooster,
    MenuAbout
  }
}
