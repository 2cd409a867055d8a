/*
 * A free-play piano screen that can record the screen to an mp4. initView creates the keyboard and
 * its SoundPlayManager, then binds RecordService. onServiceConnected stores the service, sets its
 * capture size from the display, and enables the record button. A click first requests storage and
 * audio permissions. It then either stops recording and opens a dialog to rename or discard the
 * file, or asks the system for screen-capture consent, which arrives in onActivityResult and
 * starts recording to a timestamped file. recordService is shared by all these callbacks and is
 * only set after binding completes.
 */
package com.lorlenor.show.ui.mime.piano;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.lorlenor.show.databinding.ActivityRecordPlayBinding;
import com.lorlenor.show.utils.VTBStringUtils;
import com.lorlenor.show.widget.dialog.TipTextComfirmDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.xing.bocat.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * MediaProjectionManager and screen capture exist only from API 21, hence the minimum level.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecordPlayingActivity extends BaseActivity<ActivityRecordPlayBinding, BasePresenter> implements CustomAdapt {


    public SoundPlayManager mSoundPlayManager;

    /**
     * Written only by startRecord, which stores the MediaStore entry it creates.
     */
    private Uri uri;
    private ActivityRecordPlayBinding mBinding;
    /**
     * Flips on each tap of ivBtn to choose between two image sets for the button and the tone
     * background.
     */
    private boolean isShowTone = true;
    private RecordService recordService;
    private MediaProjectionManager projectionManager;


    private static final String TAG = RecordPlayingActivity.class.getSimpleName();
    /**
     * Links the consent request in requestPermission to the check in onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    /**
     * Binding is asynchronous, so this callback is the first point where recordService is
     * non-null.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //初始化视频文件的宽和高
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The recorder is configured with the full display width, height and density, so the
            // video matches the screen.
            RecordPlayingActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            RecordService.RecordBinder recordBinder = (RecordService.RecordBinder) iBinder;
            recordService = recordBinder.getService();
            recordService.setConfig(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi);
            // The button is enabled only after recordService is assigned, because its click path
            // dereferences the service.
            mBinding.btnRecord.setEnabled(true);
            // The icon shows the service's actual state instead of assuming it is idle.
            mBinding.btnRecord.setImageResource(recordService.isRecording() ? R.mipmap.iv_record_stop : R.mipmap.iv_record_start);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    private void initRecordEvent() {
        Intent intent = new Intent(this, RecordService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The matching unbindService
        // call is in onDestroy.
        bindService(intent, connection, BIND_AUTO_CREATE);

        mBinding.btnRecord.setOnClickListener(v -> requestPermission());
    }

    /**
     * If permission is refused, the callback does nothing and recording state is unchanged.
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
                                // The same button toggles recording: stop if running, otherwise
                                // begin the consent flow.
                                if (recordService.isRecording()) {
                                    recordService.stopRecording();
                                    mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                                    // The output path is read after stopping, so the dialog refers
                                    // to the finished file.
                                    showTipDialog(recordService.getOutputPath());
                                } else {
                                    // No recording starts here. The consent result comes back in
                                    // onActivityResult under RECORD_REQUEST_CODE.
                                    Intent captureIntent = projectionManager.createScreenCaptureIntent();
                                    startActivityForResult(captureIntent, RECORD_REQUEST_CODE);

                                }
                            } catch (Exception e) {
                                // Any exception in either branch only logs and shows a toast. The
                                // icon is left as it was.
                                e.printStackTrace();
                                Toast.makeText(RecordPlayingActivity.this, getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                ,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The file name without its extension is used as the editable default; for example, "clip.mp4"
     * gives "clip". The name must contain a dot, or substring receives -1 and throws.
     */
    private void showTipDialog(String path) {
        File file = new File(path);
        String fileName = file.getName();
        String name = fileName.substring(0, fileName.lastIndexOf("."));
        TipTextComfirmDialog tipDialog = TipTextComfirmDialog.newInstance(name, null, getString(R.string.save), 1);
        tipDialog.setOnTipDialogListener(new TipTextComfirmDialog.OnTipDialogListener() {
            @Override
            public void onCancel(TipTextComfirmDialog dialog) {
                // Cancelling discards the recording entirely.
                file.delete();
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConfirm(TipTextComfirmDialog dialog, String content) {
                // The target is base folder + "/" + entered name + ".mp4"; for example, entering
                // "song" gives <base>/song.mp4.
                String baseFilePath = VtbFileUtil.getBaseFilePath(mContext, "dearxy");
                File file2 = new File(baseFilePath + "/" + content + ".mp4");
                // A rename is attempted only when the user changed the name. It fails, and nothing
                // is scanned, if the target already exists or renameTo returns false.
                if (!TextUtils.equals(content, name) && (file2.exists() || !file.renameTo(file2))) {
                    Toast.makeText(RecordPlayingActivity.this, getString(R.string.rename_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the media scanner to index file2 as video/mp4 so that gallery apps can see
                // it. No completion callback is used.
                MediaScannerConnection.scanFile(RecordPlayingActivity.this,
                        new String[]{file2.getAbsolutePath()},
                        new String[]{"video/mp4"},
                        null);
                Toast.makeText(RecordPlayingActivity.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
            }
        });
        tipDialog.show(getSupportFragmentManager(), "tipdialog");
    }

    /**
     * Records through a MediaStore entry instead of a file path: it inserts a video row, opens it
     * for writing, and gives the service the raw descriptor.
     */
    private void startRecord() {
        // The pattern pads only the seconds; for example, 09:05:07 is written as "9:5:07".
        String fileName = DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        try {
            int sdk = Build.VERSION.SDK_INT;

            // On Android 10 and later, the primary external volume constant is used; earlier
            // versions use the plain "external" volume name.
            uri = contentResolver.insert(MediaStore.Video.Media.getContentUri(sdk >= Build.VERSION_CODES.Q ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external"), values);
            ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "w", null);
            recordService.startRecordingToFd(parcelFileDescriptor.getFileDescriptor());
            // On Android 10 and later, the update runs with no columns. Earlier versions write the
            // display name again.
            if (sdk >= Build.VERSION_CODES.Q) {
                values.clear();
            }
            contentResolver.update(uri, values, null, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {

    }

    /**
     * AndroidAutoSize scales this screen so its height equals 375 dp of design space, because
     * isBaseOnWidth returns false.
     */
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
        // Keeps its own reference to the base class's binding for use in callbacks.
        mBinding = binding;
        mSoundPlayManager = new SoundPlayManager(this);
        mBinding.ivTitleLeft.setOnClickListener(v -> finish());

        // Obtained here so the record click can create the consent intent.
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mBinding.pianokeyboard.initKeys(26, 14);
        // The keyboard plays its notes through the SoundPlayManager created above.
        mBinding.pianokeyboard.setSoundPlayManager(mSoundPlayManager);

        // Called after the keyboard is ready, so an early service connection finds the views in
        // place.
        initRecordEvent();


        mBinding.ivBtn.setOnClickListener(v -> {
            isShowTone = !isShowTone;
            mBinding.ivBtn.setImageResource(isShowTone ? R.mipmap.ic_piano_button_01 : R.mipmap.ic_piano_button_02);
            mBinding.ivPianoToneBg.setImageResource(isShowTone ? R.mipmap.ic_piano_top_bg_01 : R.mipmap.ic_piano_top_bg_02);
        });
    }




    /**
     * Acts only on the consent request and only if the user allowed it. Otherwise recording does
     * not start and the icon keeps its start image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // The granted result code and data are passed to the service, which builds the
                // projection from them.
                recordService.setMediaProjection(projectionManager, resultCode, data);
                String fileName = VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/" + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                recordService.startRecording(fileName);
                // The icon changes only once startRecording returns without throwing.
                mBinding.btnRecord.setImageResource(R.mipmap.iv_record_stop);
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
        setDataBindingLayout(R.layout.activity_record_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initRecordEvent, then frees the keyboard.
        unbindService(connection);
        mBinding.pianokeyboard.release();
    }


}
