/*
 * Guided-play version of the recording screen, driven by a Music received as the "music_bean"
 * extra. initView links a PianoGameView to the keyboard and its SoundPlayManager, then binds
 * RecordService. onServiceConnected configures the recorder and enables the button. A click
 * requests permissions, then either stops recording and shows a rename/discard dialog, or requests
 * screen-capture consent. onActivityResult starts recording and then starts the game. When the
 * song finishes, the recording stops 200 ms later and the button is reset; that path shows no save
 * dialog. recordService is shared by these callbacks and is set only after binding.
 */
package com.lorlenor.show.ui.mime.piano;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.lorlenor.show.databinding.ActivityRecordPlayMusicBinding;
import com.lorlenor.show.utils.VTBStringUtils;
import com.lorlenor.show.widget.dialog.TipTextComfirmDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.xing.bocat.R;

import java.io.File;
import java.util.Calendar;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Screen capture through MediaProjectionManager requires API 21.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecordPlayingMusicActivity extends BaseActivity<ActivityRecordPlayMusicBinding, BasePresenter> implements CustomAdapt {


    public SoundPlayManager mSoundPlayManager;

    private ActivityRecordPlayMusicBinding mBinding;
    private RecordService recordService;
    /**
     * Read from the intent in initView; it must be non-null before the game view is set up.
     */
    private Music mMusic;
    private MediaProjectionManager projectionManager;


    private static final String TAG = RecordPlayingActivity.class.getSimpleName();
    /**
     * Links the consent request in requestPermission to the check in onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //初始化视频文件的宽和高
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The recorder's capture size and density are taken from the default display.
            RecordPlayingMusicActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            RecordService.RecordBinder recordBinder = (RecordService.RecordBinder) iBinder;
            recordService = recordBinder.getService();
            recordService.setConfig(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi);
            // The button is enabled only after recordService is set, because the click path uses
            // it.
            mBinding.btnRecord.setEnabled(true);
            // The label reflects the service's actual recording state.
            mBinding.btnRecord.setText(recordService.isRecording() ? R.string.stop_record : R.string.start_record);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    private void initRecordEvent() {
        Intent intent = new Intent(this, RecordService.class);
        // BIND_AUTO_CREATE creates the service if needed. The connection is released in onDestroy.
        bindService(intent, connection, BIND_AUTO_CREATE);

        mBinding.btnRecord.setOnClickListener(v -> requestPermission());
    }

    /**
     * If permission is refused, nothing happens and the recording state is unchanged.
     */
    private void requestPermission() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this, true, true,
                "",
                "当前功能需要使用存储权限和录音权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(this), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isPermission) {
                        if (isPermission) {
                            try {
                                if (recordService.isRecording()) {
                                    recordService.stopRecording();
                                    // The game view is put back into its start state right after
                                    // stopping, as in the onFinish path.
                                    mBinding.pianogameview.start();
                                    mBinding.btnRecord.setText(R.string.start_record);
                                    // The output path is read after stopping, so the dialog names
                                    // the finished file.
                                    showTipDialog(recordService.getOutputPath());

                                } else {
                                    // Recording and the game do not start here. Both wait for the
                                    // consent result in onActivityResult.
                                    Intent captureIntent = projectionManager.createScreenCaptureIntent();
                                    startActivityForResult(captureIntent, RECORD_REQUEST_CODE);

                                }
                            } catch (Exception e) {
                                // Any exception in either branch is logged and shown as a toast;
                                // the label is left as it was.
                                e.printStackTrace();
                                Toast.makeText(RecordPlayingMusicActivity.this, getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                ,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The default name is the file name without its extension; for example, "clip.mp4" gives
     * "clip". The name must contain a dot, or substring throws.
     */
    private void showTipDialog(String path) {
        File file = new File(path);
        String fileName = file.getName();
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        TipTextComfirmDialog tipDialog = TipTextComfirmDialog.newInstance(name, null, null, 1);
        tipDialog.setOnTipDialogListener(new TipTextComfirmDialog.OnTipDialogListener() {
            @Override
            public void onCancel(TipTextComfirmDialog dialog) {
                // Cancelling deletes the recording.
                file.delete();
                Toast.makeText(RecordPlayingMusicActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConfirm(TipTextComfirmDialog dialog, String content) {
                // If the name is unchanged, the file stays at the path the recorder chose and only
                // the success toast appears.
                if (!TextUtils.equals(content, name)) {
                    String baseFilePath = VtbFileUtil.getBaseFilePath(mContext, "dearxy");
                    // The target is base folder + "/" + new name + ".mp4"; for example, "song"
                    // gives <base>/song.mp4.
                    File file2 = new File(baseFilePath + "/" + content + ".mp4");
                    // The rename is refused if the target exists or renameTo returns false, and
                    // the method returns before the success toast.
                    if (file2.exists() || !file.renameTo(file2)) {
                        Toast.makeText(mContext, getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(mContext, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
            }
        });
        tipDialog.show(getSupportFragmentManager(), "tipdialog");
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void initView() {
        mBinding = binding;
        mBinding.toolbar2.setNavigationOnClickListener(v -> finish());
        // Uses the key written by PianoMusicActivity.
        mMusic = getIntent().getParcelableExtra("music_bean");
        // Fails immediately, with a clear message, if the extra is missing, rather than later
        // inside the game view.
        Objects.requireNonNull(mMusic, "Music can't be Null");
        mSoundPlayManager = new SoundPlayManager(this);
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        mBinding.pianogameview.setMusic(mMusic);
        // The game view drives this keyboard, and the keyboard plays notes through
        // mSoundPlayManager.
        mBinding.pianogameview.setKeyBoard(mBinding.pianokeyboard);
        mBinding.pianokeyboard.setSoundPlayManager(mSoundPlayManager);
        // Only onFinish has behavior; a failure leaves recording and the game running.
        mBinding.pianogameview.setOnPianoPlayListener(new PianoGameView.PianoPlayListener() {
            @Override
            public void onFail() {


            }

            @Override
            public void onFinish() {
                // stop the recording shortly after the song has finished
                mBinding.pianogameview.postDelayed(() -> {
                    // Stops the recording started in onActivityResult; no save dialog is shown on
                    // this path.
                    recordService.stopRecording();
                    mBinding.pianogameview.start();
                    mBinding.btnRecord.setText(R.string.start_record);
                }, 200);
            }
        });

        initRecordEvent();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the consent request and only if it was granted; a refusal leaves the game
        // and recording idle.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // The granted result is passed to the service to create the projection before
                // recording begins.
                recordService.setMediaProjection(projectionManager, resultCode, data);
                // The timestamp pads only the seconds; for example, 09:05:07 becomes "9:5:07".
                String fileName = VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/" + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                recordService.startRecording(fileName);
                mBinding.btnRecord.setText(R.string.stop_record);
                // The game starts after recording has begun, so the video covers the whole song.
                // If startRecording throws, the game is never started.
                mBinding.pianogameview.startGame();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_record_play_music);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service binding and then resets the game view, so no song keeps running
        // after the screen closes.
        unbindService(connection);
        mBinding.pianogameview.reset();

    }


}
