/*
 * Tests the PianoCourseFra01 page and the lists fed from the same cache. Each test clears the Room
 * tables through db(), starts the main screen with consent stored, and finds fragments by class
 * with page(). It then polls with idleUntil until rows, images or toasts appear, because the lists
 * fill after background work. Expected texts come from the course and score JSON files under
 * stubs/data/json, read here with Gson. The helpers are static and not private so that other tests
 * can reuse them.
 */
package com.lorlenor.show.ui.mime.main.fra;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.DataServer;
import com.google.gson.Gson;
import com.lorlenor.show.dao.DatabaseManager;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xing.bocat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Jobs 1 and 2 of the course and score pages: server fetch, Room cache, and the lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PianoCourseFra01Test {
    /**
     * Ids of the course and score JSON files under stubs/data/json, passed to file().
     */
    static final String COURSES = "FCRNBGKY1023324163466866688", SCORES = "ZPXVXNAE1021040656820482048";

    /** The cache; DatabaseManager keeps its instance across tests, so each test clears it first. */
    public static DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the app as the home screen does, consent already given, and returns the main screen. */
    public static Activity startMain() throws Exception {
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        return next(launch());
    }

    /** The fragment of class c (with the given "key" argument, if not null) under activity a. */
    public static Fragment page(Activity a, Class<?> c, String key) {
        // Searches the activity's whole fragment tree, not only its top level.
        return page(((FragmentActivity) a).getSupportFragmentManager(), c, key);
    }

    /**
     * Depth-first: a fragment is checked before its own children, and the first match in
     * fragment-manager order wins; the result is null if nothing matches.
     */
    private static Fragment page(FragmentManager fm, Class<?> c, String key) {
        for (Fragment f : fm.getFragments()) {
            // With a key, a fragment of the right class counts only if its "key" argument equals
            // that key, which tells apart several pages of the same class.
            if (c.isInstance(f) && (key == null || key.equals(f.getArguments().getString("key")))) {
                return f;
            }
            Fragment in = page(f.getChildFragmentManager(), c, key);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    public static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    public static int rows(RecyclerView r) {
        // Zero while no adapter is set, so a polling check can call this before the list is bound.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** The texts of the shown views under v. */
    public static Set<String> texts(View v, Set<String> out) {
        // Hidden TextViews are skipped; texts go into the given set, which is returned, so several
        // views can be collected into one set.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * True when every row attached now has an image; an empty list also passes, so callers wait
     * for the rows first.
     */
    static boolean imagesShown(RecyclerView r) {
        for (int i = 0; i < r.getChildCount(); i++) {
            if (((ImageView) r.getChildAt(i).findViewById(R.id.iv_image)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads stubs/data/json/<id>.json relative to the working directory and parses it as an array
     * of the given type.
     */
    static <T> T[] file(String id, Class<T[]> type) throws Exception {
        try (FileReader in = new FileReader("stubs/data/json/" + id + ".json")) {
            return new Gson().fromJson(in, type);
        }
    }

    @Test
    public void firstStartFetchesAndCachesLaterStartReadsCache() throws Exception {
        DataServer server = DataServer.start();
        try {
            // The cache instance outlives a test, so rows left from an earlier test would stand in
            // for the fetch.
            db().clearAllTables();
            Fragment rec = page(startMain(), PianoCourseFra01.class, null);
            RecyclerView scores = list(rec, R.id.recycler), courses = list(rec, R.id.recycler02);
            // After the first start, each list must hold four rows.
            assertTrue(idleUntil(() -> rows(courses) == 4 && rows(scores) == 4, 10000));
            assertTrue(idleUntil(() -> imagesShown(courses) && imagesShown(scores), 10000));
            Set<String> want = new TreeSet<>();
            for (PianoCourseEntity c : file(COURSES, PianoCourseEntity[].class)) {
                want.add(c.getTitle());
            }
            for (PianoInfoEntity s : file(SCORES, PianoInfoEntity[].class)) {
                // A score's label is its file name without ".png".
                want.add(s.getName().replace(".png", ""));
            }
            Set<String> shown = texts(courses, new TreeSet<>());
            texts(scores, shown); // the horizontal list shows the rows that fit
            // Every shown text must be one of the expected titles, and at least 7 distinct ones
            // must show across both lists.
            assertTrue(want.containsAll(shown) && shown.size() >= 7);
            for (PianoCourseEntity c : db().getPianoCourseDao().selectAllRandom()) {
                // The like count is stored as text; every cached course must hold a number from
                // 7000 to 10000.
                int likes = Integer.parseInt(c.getWatch());
                assertTrue(likes >= 7000 && likes <= 10000);
            }
            // More cached rows than the lists take: a later start shows 20 courses and 10 scores
            // from the cache and fetches nothing (a fetch would store 8 more rows).
            List<PianoCourseEntity> cs = db().getPianoCourseDao().selectAllRandom();
            List<PianoInfoEntity> ss = db().getPianoInfoDao().selectAllRandom();
            // The ids are cleared before each insert so that every copy is stored as a new row: 4
            // + 5 × 4 = 24 rows in each table.
            for (int i = 0; i < 5; i++) {
                cs.forEach(c -> c.set_id(null));
                ss.forEach(s -> s.set_id(null));
                db().getPianoCourseDao().insert(cs);
                db().getPianoInfoDao().insert(ss);
            }
            Fragment rec2 = page(startMain(), PianoCourseFra01.class, null);
            assertEquals(20, rows(list(rec2, R.id.recycler02)));
            assertEquals(10, rows(list(rec2, R.id.recycler)));
            // The images for the cached rows must still load.
            assertTrue(idleUntil(() -> imagesShown(list(rec2, R.id.recycler02)), 10000));
            assertEquals(24, db().getPianoCourseDao().count2());
            assertEquals(24, db().getPianoInfoDao().count3());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedAnswerShowsMsgAndStoresNothing() throws Exception {
        // The server starts with an empty data directory; the property is set only around start(),
        // so later servers use the default.
        System.setProperty("dataserver.dir", "target/no-data");
        DataServer server = DataServer.start();
        System.clearProperty("dataserver.dir");
        try {
            db().clearAllTables();
            Fragment rec = page(startMain(), PianoCourseFra01.class, null);
            // Waits for the second toast; the latest one must carry the message asserted below.
            assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == 2, 10000));
            assertEquals("未找到数据", ShadowToast.getTextOfLatestToast());
            // A failed answer leaves both tables and both lists empty.
            assertEquals(0, db().getPianoCourseDao().count2() + db().getPianoInfoDao().count3());
            assertEquals(0, rows(list(rec, R.id.recycler02)) + rows(list(rec, R.id.recycler)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void teachingScoreAndSecondTabListEveryCachedRow() throws Exception {
        DataServer server = DataServer.start();
        try {
            db().clearAllTables();
            Activity main = startMain();
            // Waits on the cache rather than the lists, since the pages opened below list every
            // cached row.
            assertTrue(idleUntil(() -> db().getPianoInfoDao().count3() == 4
                    && db().getPianoCourseDao().count2() == 4, 10000));
            // Expected texts per page: course rows show the title and the likes with the "喜欢"
            // suffix, score rows show only the name, and the second tab's rows show the name and
            // the likes.
            Set<String> courses = new TreeSet<>(), scores = new TreeSet<>(), likes = new TreeSet<>();
            for (PianoCourseEntity c : db().getPianoCourseDao().selectAllRandom()) {
                courses.add(c.getTitle());
                courses.add(c.getWatch() + "喜欢");
            }
            for (PianoInfoEntity s : db().getPianoInfoDao().selectAllRandom()) {
                scores.add(s.getName().replace(".png", ""));
                likes.add(s.getName().replace(".png", ""));
                likes.add(s.getWatch() + "喜欢");
            }
            // The tab labels sit inside clickable parents, so the test clicks the parent of the
            // label it finds by text.
            View tabs = page(main, OneMainFragment.class, null).getView();
            ((View) find(tabs, "教学").getParent()).performClick();
            idle();
            // The two PianoCourseFra02 pages differ only in their "key" argument.
            RecyclerView course = list(page(main, PianoCourseFra02.class, "course"), R.id.recycler);
            assertEquals(4, rows(course));
            assertEquals(courses, texts(course, new TreeSet<>()));
            ((View) find(tabs, "曲谱").getParent()).performClick();
            idle();
            RecyclerView info = list(page(main, PianoCourseFra02.class, "info"), R.id.recycler);
            assertEquals(4, rows(info));
            assertEquals(scores, texts(info, new TreeSet<>()));
            main.findViewById(R.id.rb_two).performClick();
            idle();
            // After the bottom tab switch, the second tab's list must show the names and likes of
            // all four cached scores.
            RecyclerView two = list(page(main, TwoMainFragment.class, null), R.id.recycler);
            assertEquals(likes, texts(two, new TreeSet<>()));
        } finally {
            server.stop();
        }
    }
}
