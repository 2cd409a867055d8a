/*
 * Runs as a foreground service that records the screen and microphone, through MediaProjection and
 * MediaRecorder, to a file path or a file descriptor. A bound client gets the instance through
 * RecordBinder and must call setMediaProjection with the result of the capture-permission request;
 * it may call setConfig, and then calls one of the start methods. Starting prepares a recorder
 * from the best camcorder profile the device reports, points a virtual display at the recorder's
 * surface, and starts recording. stopRecording releases the display, the projection and the
 * recorder, and drops the foreground notification.
 */
package com.gs.pianokeyboardlibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.io.FileDescriptor;
import java.io.IOException;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecordService extends Service {
    private static final String TAG = RecordService.class.getSimpleName();
    private MediaProjection mediaProjection;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;
    private NotificationManager notificationManager;
    private int displayDensity;
    private int videoWidth = 720;
    private int videoHeight = 1080;
    /**
     * This flag is true only between a successful start and stopRecording, and both start methods
     * refuse to run while it is set.
     */
    private boolean recording;
    private CamcorderProfile camcorderProfile;
    private String outputPath;
    private FileDescriptor outputDescriptor;
    private NotificationCompat.Builder notificationBuilder;
    private HandlerThread handlerThread;

    /**
     * Lets a client bound in the same process call the service's public methods directly.
     */
    public class RecordBinder extends Binder {
        public RecordService getService() {
            return RecordService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    public RecordService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        handlerThread = new HandlerThread("service_thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        recording = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This does nothing unless a recording is active, so a projection that was set but never
        // used is not stopped here.
        stopRecording();
        handlerThread.quit();
    }

    /**
     * The sources are set before setProfile, and the output before prepare(), which is the call
     * order MediaRecorder requires.
     */
    private void prepareRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        int profile = CamcorderProfile.QUALITY_LOW;
        // The first profile the device supports, in the order HIGH, 1080P, 720P, 480P, is chosen;
        // if none of these is reported, LOW is used.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
            profile = CamcorderProfile.QUALITY_HIGH;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
            profile = CamcorderProfile.QUALITY_1080P;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            profile = CamcorderProfile.QUALITY_720P;
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
            profile = CamcorderProfile.QUALITY_480P;
        }
        Log.d(TAG, "initRecorder —> " + profile);
        camcorderProfile = CamcorderProfile.get(profile);
        recorder.setProfile(camcorderProfile);
        if (outputDescriptor != null) {
            recorder.setOutputFile(outputDescriptor);
        } else {
            recorder.setOutputFile(outputPath);
        }
        // On failure the half-built recorder is released and the error is rethrown unchecked, so
        // the start methods exit before setting recording.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            throw new IllegalStateException(e);
        }
    }

    private void setUpVirtualDisplay() {
        // The display is sized to the profile's frame so that it matches the encoder surface.
        // getSurface is only valid after prepare(), which is why prepareRecorder must run first.
        // From Android 14 a projection refuses to capture until a callback is registered.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        // The density comes from setConfig, so it should be called before starting.
        virtualDisplay = mediaProjection.createVirtualDisplay("MainScreen", camcorderProfile.videoFrameWidth,
                camcorderProfile.videoFrameHeight, displayDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                recorder.getSurface(), null, null);
    }

    private void startForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_baseline_keyboard_voice_24)
                .setContentTitle("正在录屏")
                .setContentText("正在录屏")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setOngoing(true);
        //在8.0版本及以上 得增加以下配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //需要第一个参数CHANNEL_ID，第二个参数CHANNEL_NAME
            //IMPORTANCE_LOW 级别，不会在状态栏弹
            NotificationChannel channel = new NotificationChannel("recordservice_id",
                    "录屏通知", NotificationManager.IMPORTANCE_LOW );
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null,null);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("recordservice_id");
        }
        startForeground(121, notificationBuilder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed, but a new
        // instance has no projection and is not recording.
        return START_STICKY;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setConfig(int videoWidth, int videoHeight, int displayDensity) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.displayDensity = displayDensity;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Returns false with no side effects if no projection is set or a recording is running; the
     * descriptor takes precedence over outputPath in prepareRecorder.
     */
    public boolean startRecordingToFd(FileDescriptor fileDescriptor) {
        if ((mediaProjection == null) || recording) {
            return false;
        }
        outputDescriptor = fileDescriptor;
        prepareRecorder();
        setUpVirtualDisplay();
        recorder.start();
        recording = true;
        return true;
    }

    public boolean startRecording(String path) {
        if ((mediaProjection == null) || recording) {
            return false;
        }
        outputPath = path;
        // Clearing the descriptor makes prepareRecorder use the path rather than a descriptor left
        // from an earlier recording.
        outputDescriptor = null;
        prepareRecorder();
        setUpVirtualDisplay();
        recorder.start();
        recording = true;
        return true;
    }

    public void setMediaProjection(MediaProjectionManager mediaProjectionManager, int resultCode, Intent resultData) {
        // stopRecording leaves the foreground, and a projection needs it again.
        startForegroundNotification();
        // resultCode and resultData come from the screen-capture permission request, and this must
        // be called before each recording because stopRecording discards the projection.
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, resultData);
    }

    public boolean stopRecording() {
        if (!recording) {
            return false;
        }
        // The flag is cleared first, so this call reports true once and later calls return false.
        recording = false;
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
        }
        if (virtualDisplay != null) {
            // The display and the projection are released before recorder.stop(), so input to the
            // encoder surface has ended when the recorder stops.
            virtualDisplay.release();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        if (recorder != null) {
            // stop, reset and release run in that order, and then the field is nulled so the next
            // start builds a fresh recorder.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }

        if (camcorderProfile != null) {
            camcorderProfile = null;
        }

        // Leaving the foreground and cancelling id 121, the id passed to startForeground, removes
        // the ongoing notification; setMediaProjection shows it again.
        stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(121);
        }
        return true;
    }

}
