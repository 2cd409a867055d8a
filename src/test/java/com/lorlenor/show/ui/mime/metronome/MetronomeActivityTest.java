/*
 * Tests the metronome screen opened from the third tab. setUp stores consent, starts the data
 * server, registers a ShadowAudioTrack listener that records every buffer written, and shows the
 * main screen on that tab; open() then starts the metronome activity into m. The tests check the
 * BPM against both its label and RotateView's value field, and the meter against the counts of
 * note and dance views. They check the sound by comparing the recorded buffers with the bundled
 * WAV assets. Settings go into Profile before open() so that the screen starts from them.
 */
package com.lorlenor.show.ui.mime.metronome;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.resource.DataServer;
import com.lorlenor.show.utils.metronome.Profile;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xing.bocat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MetronomeActivityTest {
    /**
     * Copy-on-write, so the test can read and iterate the list while the listener keeps adding
     * buffers.
     */
    private final List<byte[]> writes = new CopyOnWriteArrayList<>();
    private final ShadowAudioTrack.OnAudioDataWrittenListener tap = (t, b, f) -> writes.add(b);
    private final Instrumentation inst = InstrumentationRegistry.getInstrumentation();
    private final Profile profile = new Profile(RuntimeEnvironment.getApplication());
    private DataServer server;
    private Activity main;
    private Activity m;

    @Before
    public void setUp() throws Exception {
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        server = DataServer.start();
        ShadowAudioTrack.addAudioDataListener(tap);
        main = next(launch());
        main.findViewById(R.id.rb_three).performClick();
        idle();
    }

    @After
    public void tearDown() {
        // m is set only after a test has called open(); the screen is destroyed before the
        // listener is removed and the server stops.
        if (m != null) {
            inst.callActivityOnDestroy(m);
        }
        ShadowAudioTrack.removeAudioDataListener(tap);
        server.stop();
    }

    private void open() throws Exception {
        main.findViewById(R.id.tv_01).performClick();
        m = next(main);
    }

    private void tap(int id) {
        m.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) m.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        return ((ViewGroup) m.findViewById(id)).getChildCount();
    }

    private void assertBpm(int bpm) {
        assertEquals(String.valueOf(bpm), text(R.id.tv_bpm_value));
        // Reads RotateView's private value field by reflection, so the knob's marker must agree
        // with the label.
        assertEquals(bpm, (int) ReflectionHelpers.getField(m.findViewById(R.id.rotate_view), "value"));
    }

    private void assertMeter(String meter, int beats) {
        assertEquals(meter, text(R.id.tv_meter_value));
        assertEquals(beats, count(R.id.ll_note_container));
        assertEquals(beats, count(R.id.ll_dance_container));
    }

    private boolean keepOn() {
        // True while the window carries FLAG_KEEP_SCREEN_ON, which the tests expect only while
        // playing.
        return (m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private boolean lit(int note) {
        ImageView v = (ImageView) ((ViewGroup) m.findViewById(R.id.ll_note_container)).getChildAt(note);
        // A note counts as lit when its image shares the constant state of icon_meter_note_1.
        return v.getDrawable().getConstantState()
                .equals(m.getDrawable(R.mipmap.icon_meter_note_1).getConstantState());
    }

    private View meterDialog(int id) {
        tap(id);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Any nonzero byte counts as sound; silent buffers are all zeros.
     */
    private static boolean loud(byte[] w) {
        for (byte b : w) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    private byte[] wav(String name) throws Exception {
        byte[] b = m.getAssets().open("metronome/default/" + name + ".wav").readAllBytes();
        // Drops the 44-byte canonical WAV header so the samples can be compared byte for byte with
        // the buffers the audio track was given.
        return Arrays.copyOfRange(b, 44, b.length);
    }

    @Test
    public void metronomeJob() throws Exception {
        // The screen starts at 120 BPM in 4/4.
        open();
        assertBpm(120);
        assertMeter("4/4", 4);
        tap(R.id.iv_bpm_add);
        assertBpm(121);

        tap(R.id.tv_play);
        assertEquals("暂停", text(R.id.tv_play));
        assertTrue(keepOn());
        // Playing lights the first note and writes a buffer with sound first; after that the
        // highlight moves to the second note only.
        assertTrue(idleUntil(() -> lit(0) && !writes.isEmpty() && loud(writes.get(0)), 3000));
        assertTrue(idleUntil(() -> lit(1) && !lit(0), 3000));

        tap(R.id.tv_play);
        assertEquals("播放", text(R.id.tv_play));
        assertFalse(keepOn());
        // After pausing, no buffers may arrive in the next 300 ms.
        int n = writes.size();
        Thread.sleep(300);
        assertEquals(n, writes.size());

        tap(R.id.tv_play);
        // Pausing the activity during playback must stop it as the button does.
        inst.callActivityOnPause(m);
        assertEquals("播放", text(R.id.tv_play));
        assertFalse(keepOn());
        inst.callActivityOnDestroy(m);
        open();
        // The 121 set earlier survives destroying and reopening the screen.
        assertBpm(121);
    }

    @Test
    public void bpmStaysInRangeThroughButtonsDialogAndKnob() throws Exception {
        open();
        tap(R.id.tv_bpm_value);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.et_content);
        et.setText("999");
        // Input above the range is capped to 400 in the field itself.
        assertEquals("400", et.getText().toString());
        for (String bad : new String[] {"", "59"}) {
            et.setText(bad);
            // Cleared so the latest toast is the one this confirm shows.
            ShadowToast.reset();
            d.findViewById(R.id.tv_confirm).performClick();
            idle();
            assertEquals("请输入BPM值(60-400)", ShadowToast.getTextOfLatestToast());
            // Empty input and input below the range both keep the dialog open.
            assertTrue(d.isShowing());
        }
        et.setText("400");
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        assertBpm(400);
        tap(R.id.iv_bpm_add);
        // The plus button stops at 400, and the minus button below stops at 60.
        assertBpm(400);

        tap(R.id.tv_bpm_value);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("60");
        d.findViewById(R.id.tv_confirm).performClick();
        tap(R.id.iv_bpm_reduce);
        assertBpm(60);

        // Straight up from the centre is the middle of the knob's sweep: 60 + 340 / 2.
        View knob = m.findViewById(R.id.rotate_view);
        long t = SystemClock.uptimeMillis();
        // The down event at (width / 2, 0) gives atan2 -90°, so rel = ((-90 - 120) % 360 + 360) %
        // 360 = 150, half of the 300° sweep, and change() receives 60 + round(0.5 × 340) = 230.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, knob.getWidth() / 2f, 0, 0));
        assertBpm(230);
        tap(R.id.iv_bpm_add);
        // The plus button steps from the value the knob set.
        assertBpm(231);
    }

    @Test
    public void meterDialogAndButtonsWrapAround() throws Exception {
        open();
        View dlg = meterDialog(R.id.tv_meter_value);
        // The dialog opens with the current meter checked.
        assertTrue(((RadioButton) find(dlg, "4/4")).isChecked());
        click(dlg, "3/4");
        assertMeter("3/4", 3);
        dlg = meterDialog(R.id.tv_set);
        assertTrue(((RadioButton) find(dlg, "3/4")).isChecked());
        click(dlg, "6/8");
        assertMeter("6/8", 6);
        // The buttons cycle through the meters and wrap: plus from 6/8 gives 2/2, minus from 2/2
        // returns to 6/8, and minus again gives 4/8.
        tap(R.id.iv_meter_note_add);
        assertMeter("2/2", 2);
        tap(R.id.iv_meter_note_reduce);
        assertMeter("6/8", 6);
        tap(R.id.iv_meter_note_reduce);
        assertMeter("4/8", 4);
    }

    @Test
    public void beatPatternIsDownUpUpAtTheBpm() throws Exception {
        // At 400 BPM the beats are 0.15 s apart, so seven of them arrive quickly.
        profile.setBpm(400);
        open();
        click(meterDialog(R.id.tv_meter_value), "3/4");
        tap(R.id.tv_play);
        // Seven loud buffers cover two full 3/4 bars and the next downbeat.
        assertTrue(idleUntil(() -> writes.stream().filter(MetronomeActivityTest::loud).count() >= 7, 5000));
        tap(R.id.tv_play);

        byte[] down = wav("downbeat");
        byte[] up = wav("upbeat");
        StringBuilder pattern = new StringBuilder();
        // Counts the bytes written since the start of the last loud buffer; it stays -1 until the
        // first one.
        int beat = -1;
        for (byte[] w : writes) {
            if (loud(w)) {
                if (beat >= 0) {
                    // 2 × 44100 × 60 / 400 = 13230 bytes, which is 0.15 s of 2-byte samples at
                    // 44100 per second, from the start of one beat to the next.
                    assertEquals(2 * 44100 * 60 / 400, beat);
                }
                // D stands for the downbeat sound, U for the upbeat, and ? for any other buffer
                // with sound.
                pattern.append(Arrays.equals(w, down) ? 'D' : Arrays.equals(w, up) ? 'U' : '?');
                beat = 0;
            }
            beat += w.length;
        }
        // In 3/4 each bar is one downbeat followed by two upbeats.
        assertTrue(pattern.toString(), pattern.toString().startsWith("DUUDUUD"));
    }

    @Test
    public void missingSoundShowsToast() throws Exception {
        // A key with no matching sound; the toast must name that key.
        profile.setAudioKey("none");
        open();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("none"));
    }
}
