/*
 * Robolectric tests of the song list and of the falling-block piano game that records while a song
 * plays. openList reaches PianoMusicActivity through the main screen, and tap turns a row click
 * into the Intent the next screen would receive. openGame registers the recording service, opens
 * the game for row 4 and pauses the Choreographer, so frame() alone advances the animation. Blocks
 * are found by scanning the rendered bitmap for black pixels. The service and game fields are set
 * by openGame and read by recording(), so openGame must run first in any test that uses them.
 */
package com.lorlenor.show.ui.mime.piano;

import static com.lorlenor.show.ui.mime.piano.RecordPlayingActivityTest.*;
import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.pianokeyboardlibrary.MusicLoader;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.keyboard.PianoKey;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class PianoMusicActivityTest {
    private static final String[] SONGS = {"七子之歌", "不能说的秘密", "东风破", "夏天的风", "小星星", "心墙", "星语心愿",
            "月亮代表我的心", "童话", "纸短情长", "虫儿飞", "见或不见", "隐形的翅膀"};

    /**
     * Stores privacy agreement, selects the rb_three tab, clicks the view labelled 歌曲, and lets
     * open check that the started activity is PianoMusicActivity.
     */
    private Activity openList() throws Exception {
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        Activity main = next(launch());
        main.findViewById(R.id.rb_three).performClick();
        idle();
        click(main.getWindow().getDecorView(), "歌曲");
        return open(main, PianoMusicActivity.class).get();
    }

    /** Taps row i and returns the Intent it starts as it arrives after a trip through a Parcel. */
    private static Intent tap(Activity list, int i) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Scrolling and idling lay the row out, so findViewHolderForAdapterPosition does not
        // return null for rows below the screen.
        recycler.scrollToPosition(i);
        idle();
        recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Writing the started Intent to a Parcel and reading it back makes getParcelableExtra
        // unmarshal a new Music, so the test sees only what the Parcelable form carries.
        Parcel parcel = Parcel.obtain();
        shadowOf(list).peekNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** The keys of the song's notes, rests left out, in the song's order. */
    private static List<PianoKey> keys(Music music, PianoKeyBoard keyboard) {
        List<PianoKey> keys = new ArrayList<>();
        for (String[] track : music.getTracks()) {
            for (String note : track) {
                // "0" is a rest and maps to no key.
                if (!note.equals("0")) {
                    // getNoteIndex places the note relative to the song's key letter; it indexes
                    // keyboard.getList(), which holds black and white keys together.
                    keys.add(keyboard.getList().get(MusicLoader.getNoteIndex(music.getChangming(), note)));
                }
            }
        }
        return keys;
    }

    @Test
    public void listShowsTheThirteenSongsInOrder() throws Exception {
        Activity list = openList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(SONGS.length, recycler.getAdapter().getItemCount());
        // The keyboard is built only to turn notes into keys; it is never shown.
        PianoKeyBoard keyboard = new PianoKeyBoard(list, null);
        for (int i = 0; i < SONGS.length; i++) {
            Intent intent = tap(list, i);
            Music music = intent.getParcelableExtra("music_bean");
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(i);
            assertEquals(SONGS[i], ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(SONGS[i], music.getName());
            assertEquals(music.getLyrics(), ((TextView) row.itemView.findViewById(R.id.tv_description)).getText().toString());
            // every note lands on one of the 26 white keys shown from white key 14
            for (PianoKey key : keys(music, keyboard)) {
                int white = keyboard.getList().indexOf(key);
                // The song name and index go into the message, so a failure names the offending
                // note.
                assertTrue(SONGS[i] + " " + white, !key.isBlack() && white >= 14 && white < 40);
            }
        }
    }

    @Test
    public void noteIndexRules() {
        // letters step white keys from c = middle C (23); the key letter shifts them, "(+)" and
        // "(-)" an octave
        assertEquals(23, MusicLoader.getNoteIndex("C", "c"));
        // "b" is six letters above "c", so 23 + 6 = 29.
        assertEquals(29, MusicLoader.getNoteIndex("C", "b"));
        // Key G moves every letter up four white keys: "c" becomes 23 + 4 = 27.
        assertEquals(27, MusicLoader.getNoteIndex("G", "c"));
        // Surrounding spaces are ignored, and "(+)" adds seven: 23 + 7 = 30.
        assertEquals(30, MusicLoader.getNoteIndex("C", " c(+) "));
        // "a" is 23 + 5 = 28, and "(-)" takes seven off, giving 21.
        assertEquals(21, MusicLoader.getNoteIndex("C", "a(-)"));
        // An empty key letter acts as C.
        assertEquals(24, MusicLoader.getNoteIndex("", "d"));
    }

    /**
     * Set by openGame; recording() reads it, and tests use its output path.
     */
    private RecordService service;
    private ActivityController<RecordPlayingMusicActivity> game;

    /** Opens 小星星 (in G) from the list, with frames that run only as the clock moves. */
    private PianoGameView openGame() throws Exception {
        // recorder() must run before the game opens, so the bind made during setup reaches this
        // service.
        service = recorder();
        Activity list = openList();
        // Row 4 of SONGS is 小星星.
        game = Robolectric.buildActivity(RecordPlayingMusicActivity.class, tap(list, 4)).setup();
        idle();
        ShadowChoreographer.setPaused(true);
        return game.get().findViewById(R.id.pianogameview);
    }

    /** One frame: the animation steps and the game view is drawn, as the screen would. */
    private static Bitmap frame(PianoGameView view, Bitmap bitmap) {
        // 16 ms is about one frame at 60 Hz.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Clears to transparent, so black left by the last frame cannot be taken for a block now.
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private boolean recording() {
        TextView button = game.get().findViewById(R.id.btn_record);
        // The button text must agree with the service on every poll, so each loop step also checks
        // the UI.
        assertEquals(service.isRecording(), button.getText().toString().equals("停止录制"));
        return service.isRecording();
    }

    @Test
    public void recordingPlaysTheSongAndFinishes() throws Exception {
        PianoGameView view = openGame();
        RecordPlayingMusicActivity activity = game.get();
        PianoKeyBoard keyboard = activity.findViewById(R.id.pianokeyboard);
        Sounds sounds = new Sounds(activity);
        keyboard.setSoundPlayManager(sounds);
        List<PianoKey> keys = keys(activity.getIntent().getParcelableExtra("music_bean"), keyboard);
        assertEquals(67, keys.get(0).getId()); // "c" in G is G4
        // Same size as the view, so bitmap pixels are view coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // Run 1: each block's key is pressed once its top is seen inside the view, and the block
        // then shows as marked.
        record(activity, Activity.RESULT_OK);
        // next indexes the key to press; markX/markY hold a point inside the last pressed block to
        // check on the next frame, with markY -1 meaning none; the loop stops at 3000 frames.
        int next = 0, markX = 0, markY = -1, frames1 = 0;
        for (; frames1 < 3000 && recording(); frames1++) {
            frame(view, bitmap);
            // A pressed block must no longer draw black.
            if (markY >= 0) assertNotEquals(Color.BLACK, bitmap.getPixel(markX, markY));
            markY = -1;
            // Once every key is pressed, frames keep running until recording ends.
            if (next == keys.size()) continue;
            // The column that matches the key in the game view, shifted by the keyboard's scroll
            // offset.
            int x = (int) (keys.get(next).getRect().centerX() + keyboard.getxOffset());
            int bottom = view.getHeight() - 1, y;
            while (bottom >= 0 && bitmap.getPixel(x, bottom) != Color.BLACK) bottom--;
            // Climbs on through the black run; y ends just above the block, or at -1 when the
            // block still reaches the top.
            for (y = bottom; y >= 0 && bitmap.getPixel(x, y) == Color.BLACK; y--) ;
            // Presses only when both edges are in view. For example, bottom 500 with black up to
            // 301 gives y 300 and markY 400.
            if (bottom >= 0 && y >= 0) {
                // Touches two pixels from the keyboard's bottom edge, low on the key, where the
                // test's other file shows a white key answering a low touch.
                touch(keyboard, MotionEvent.ACTION_DOWN, x, keyboard.getHeight() - 2);
                touch(keyboard, MotionEvent.ACTION_UP, x, keyboard.getHeight() - 2);
                markX = x;
                markY = (y + bottom) / 2;
                next++;
            }
        }
        // Every note was pressed in order, each press played one sound, and recording stopped by
        // itself after the song.
        assertEquals(keys.size(), next);
        assertEquals(keys.size(), sounds.played.size());
        assertFalse(recording());

        // Run 2: the rebuilt blocks fall untouched, and the run ends later, once the last one has
        // passed the bottom.
        record(activity, Activity.RESULT_OK);
        // blackFrames counts frames in which pixel row 1 of the first note's column is black, that
        // is, a block crossing the top.
        int frames2 = 0, blackFrames = 0;
        for (; frames2 < 3000 && recording(); frames2++) {
            if (frame(view, bitmap).getPixel((int) (keys.get(0).getRect().centerX() + keyboard.getxOffset()), 1) == Color.BLACK) {
                blackFrames++;
            }
        }
        // Blocks are seen falling for more than five frames, the untouched run lasts over 20
        // frames longer than run 1, and it ends before the cap.
        assertTrue(blackFrames > 5 && frames1 + 20 < frames2 && frames2 < 3000);
        assertFalse(recording());
    }

    @Test
    public void stopButtonOffersSaveAndLeavingResets() throws Exception {
        PianoGameView view = openGame();
        Activity activity = game.get();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        record(activity, Activity.RESULT_OK);
        File file = new File(service.getOutputPath());
        // The test's recorder writes no file, so an empty one is made for the save step to rename.
        new FileOutputStream(file).close();
        for (int f = 0; f < 30; f++) frame(view, bitmap);
        // Pressing record while recording stops it and opens the naming dialog.
        activity.findViewById(R.id.btn_record).performClick();
        idle();
        assertFalse(recording());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_edt)).setText("song");
        click(dialog.getWindow().getDecorView(), "确定");
        // Saving moves the take to song.mp4 in the dearxy folder and leaves no file under the old
        // name.
        assertTrue(!file.exists() && new File(VtbFileUtil.getBaseFilePath(activity, "dearxy"), "song.mp4").exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        record(activity, Activity.RESULT_OK);
        // A second recording is left running while the activity is torn down.
        for (int f = 0; f < 30; f++) frame(view, bitmap);
        game.pause().stop().destroy();
        for (int f = 0; f < 100; f++) frame(view, bitmap);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // After leaving, no frame draws any black pixel, so no block remains.
        for (int pixel : pixels) assertNotEquals(Color.BLACK, pixel);
        // Leaving released exactly one service connection.
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
        view.start(); // a finish whose delayed restart comes after leaving
    }

    @Test
    public void touchModeFailsOnceOnAMissAndThenStandsStill() throws Exception {
        Activity list = openList();
        // A game view built without the game activity, sized by hand to 400×800.
        PianoGameView view = new PianoGameView(list);
        view.setMusic(tap(list, 4).getParcelableExtra("music_bean"));
        view.setSoundPlayManager(new Sounds(list));
        // A one-element array, so the anonymous listener can change the count.
        int[] fails = {0};
        view.setOnPianoPlayListener(new PianoGameView.PianoPlayListener() {
            public void onFail() {
                fails[0]++;
            }

            public void onFinish() {
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        ShadowChoreographer.setPaused(true);
        view.startGame();
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        // With no touches, a block is missed and onFail fires within 100 frames.
        for (int f = 0; f < 100 && fails[0] == 0; f++) frame(view, bitmap);
        assertEquals(1, fails[0]);
        // Taps a 4×8 grid of points spaced 100 px apart over the whole view after the failure.
        for (int x = 50; x < 400; x += 100) {
            for (int y = 50; y < 800; y += 100) {
                touch(view, MotionEvent.ACTION_DOWN, x, y);
                touch(view, MotionEvent.ACTION_UP, x, y);
            }
        }
        // Copies the frame because frame() draws into the same bitmap; matching the next frame
        // shows nothing moved.
        Bitmap still = frame(view, bitmap).copy(Bitmap.Config.ARGB_8888, false);
        assertTrue(still.sameAs(frame(view, bitmap)));
        assertEquals(1, fails[0]);
    }
}
