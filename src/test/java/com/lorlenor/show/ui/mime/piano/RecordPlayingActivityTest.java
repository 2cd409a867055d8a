/*
 * Tests of the free piano screen, plus helpers that PianoMusicActivityTest imports: Sounds logs
 * the sound indexes played, recorder registers a RecordService for bindService, open builds the
 * activity just started, record answers the mic and capture steps, touch builds multi-finger
 * events and shows compares images. recorder must run before the screen is built, so the screen's
 * bind receives the service the test holds. The tests cover key presses and tone switching,
 * repeated record, stop and save rounds with unbinding on exit, and the refusal paths.
 */
package com.lorlenor.show.ui.mime.piano;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Binder;
import android.os.IInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.VtbFileUtil;
import com.xing.bocat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class RecordPlayingActivityTest {

    /** Records the sound indexes played, and plays them. */
    static class Sounds extends SoundPlayManager {
        /**
         * Indexes in the order played, repeats included.
         */
        final List<Integer> played = new ArrayList<>();

        Sounds(Context context) {
            super(context);
        }

        @Override
        public void playSound(int index) {
            played.add(index);
            // Still calls the parent, so the normal playback path runs too.
            super.playSound(index);
        }
    }

    /** A device with a back camera profile, and the RecordService that bindService connects to. */
    static RecordService recorder() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setArgeePrivacy(app, true);
        // Gives the device camera 0 and a high-quality camcorder profile for it, so code that asks
        // for them finds one.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, 1, 2, 2, 1000, 30, 640, 360, 3, 1000, 8000, 1));
        // The created service's binder is registered below, so every bindService to RecordService
        // gets this instance, and tests read its state directly.
        RecordService service = Robolectric.buildService(RecordService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), service.onBind(null));
        return service;
    }

    /** Shows the activity that from started, checking that it is the given one. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Taking the next started Intent consumes it, so each start is opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Presses the record button with the microphone granted and answers the capture consent. */
    static void record(Activity activity, int result) {
        // With RECORD_AUDIO granted the button skips the dialog that
        // declinedPermissionOrCaptureStartsNothing cancels.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.btn_record).performClick();
        idle();
        // The capture consent is an activity started for result.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Binder projection = new Binder();
        // Builds a Binder that carries a proxy of IMediaProjection: asBinder gives the Binder
        // back, boolean methods answer true, int methods 0, and all others null.
        projection.attachInterface((IInterface) Proxy.newProxyInstance(RecordPlayingActivityTest.class.getClassLoader(),
                new Class<?>[]{android.media.projection.IMediaProjection.class},
                (p, m, a) -> m.getName().equals("asBinder") ? projection : m.getReturnType() == boolean.class ? true
                        : m.getReturnType() == int.class ? 0 : null), "android.media.projection.IMediaProjection");
        // Returns the consent result with the given code; RESULT_CANCELED exercises the refusal
        // path.
        shadowOf(activity).receiveResult(capture, result,
                new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection));
        idle();
    }

    /**
     * Every two floats make one pointer with ids from 0 upward, so touch(v, MOVE, 10, 20, 30, 40)
     * moves two fingers; an odd last value is dropped by the integer division.
     */
    static void touch(View view, int action, float... xy) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Event and down times are 0, and x and y precision are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static boolean shows(ImageView view, int res) {
        // Compares ConstantState because getDrawable returns a new Drawable each call, while one
        // resource shares its state.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(res).getConstantState());
    }

    private ActivityController<RecordPlayingActivity> openPiano() throws Exception {
        Activity main = next(launch());
        // iv_01 on the main screen opens the free piano.
        main.findViewById(R.id.iv_01).performClick();
        return open(main, RecordPlayingActivity.class);
    }

    @Test
    public void keysPlayTheirNotesToneSwitchesAndBackCloses() throws Exception {
        recorder();
        RecordPlayingActivity activity = openPiano().get();
        PianoKeyBoard keyboard = activity.findViewById(R.id.pianokeyboard);
        Sounds sounds = new Sounds(activity);
        keyboard.setSoundPlayManager(sounds);
        // 26 white keys from A2 (sound 25): a finger low on A2, a second high on A#2 (26); the
        // first slides to C3 (28) while the second stays, which replays nothing.
        float key = keyboard.getWidth() / 26f, low = keyboard.getHeight() * 0.9f, high = keyboard.getHeight() * 0.3f;
        touch(keyboard, MotionEvent.ACTION_DOWN, key / 2, low);
        // Pointer index 1 sits in the bits above ACTION_POINTER_INDEX_SHIFT, marking the second
        // finger.
        touch(keyboard, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), key / 2, low, key, high);
        // At 2.5 key widths the first finger is over the third white key.
        touch(keyboard, MotionEvent.ACTION_MOVE, key * 2.5f, low, key, high);
        touch(keyboard, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), key * 2.5f, low, key, high);
        touch(keyboard, MotionEvent.ACTION_UP, key * 2.5f, low);
        assertEquals(List.of(25, 26, 28), sounds.played);

        ImageView tone = activity.findViewById(R.id.iv_btn), toneBg = activity.findViewById(R.id.iv_piano_tone_bg);
        // Each click switches tone, so two clicks restore the first images.
        tone.performClick();
        assertTrue(shows(tone, R.mipmap.ic_piano_button_02) && shows(toneBg, R.mipmap.ic_piano_top_bg_02));
        tone.performClick();
        assertTrue(shows(tone, R.mipmap.ic_piano_button_01) && shows(toneBg, R.mipmap.ic_piano_top_bg_01));

        // The title's left button closes the screen.
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordStopThenRenameKeepOrDeleteAndLeaveUnbinds() throws Exception {
        RecordService service = recorder();
        ActivityController<RecordPlayingActivity> controller = openPiano();
        Activity activity = controller.get();
        ImageView button = activity.findViewById(R.id.btn_record);
        String dir = VtbFileUtil.getBaseFilePath(activity, "dearxy");
        // Four rounds: "take" saves take.mp4; "take" again finds it taken, so the take keeps its
        // name and 重命名失败 shows; "" keeps the default name; null cancels and deletes.
        String[] names = {"take", "take", "", null};
        for (String name : names) {
            record(activity, Activity.RESULT_OK);
            File file = new File(service.getOutputPath());
            assertTrue(service.isRecording() && shows(button, R.mipmap.iv_record_stop));
            // Takes are written into the dearxy folder.
            assertEquals(new File(dir), file.getParentFile());
            // Recording runs with a foreground notification.
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            new FileOutputStream(file).close(); // the host's recorder writes nothing

            button.performClick();
            idle();
            assertTrue(!service.isRecording() && shows(button, R.mipmap.iv_record_start));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText field = dialog.findViewById(R.id.tv_edt);
            // The hint is the take's file name without ".mp4".
            assertEquals(file.getName(), field.getHint() + ".mp4");
            if (name == null) {
                click(dialog.getWindow().getDecorView(), "取消");
                assertFalse(file.exists());
                assertEquals("已取消保存", ShadowToast.getTextOfLatestToast());
            } else {
                field.setText(name);
                // Checked before saving, since saving the first "take" creates that file.
                boolean taken = new File(dir, name + ".mp4").exists();
                click(dialog.getWindow().getDecorView(), "保存");
                // A rename happens only for a new, non-empty name; otherwise the take stays under
                // its old name.
                File saved = name.isEmpty() || taken ? file : new File(dir, name + ".mp4");
                assertTrue(saved.exists() && (name.isEmpty() || taken || !file.exists()));
                assertEquals(taken ? "重命名失败" : "保存成功", ShadowToast.getTextOfLatestToast());
            }
        }
        controller.pause().stop().destroy();
        // Destroying the screen released exactly one service connection.
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void declinedPermissionOrCaptureStartsNothing() throws Exception {
        RecordService service = recorder();
        Activity activity = openPiano().get();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        // Without the mic grant the click opens a dialog, and cancelling it starts no capture
        // request.
        activity.findViewById(R.id.btn_record).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Refusing capture leaves the service idle and the button on its start image.
        record(activity, Activity.RESULT_CANCELED);
        assertFalse(service.isRecording());
        assertTrue(shows(activity.findViewById(R.id.btn_record), R.mipmap.iv_record_start));
    }
}
