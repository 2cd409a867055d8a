/*
 * Tests that tapping a course or score on the recommend page opens a detail page showing that
 * entry, and that entries with no content open empty pages. Each network test starts a DataServer
 * and stops it in finally. recommend resets the database, starts the app and waits until both
 * recommend lists hold four rows. row checks one detail row against its ContentBean, type "0" as
 * text and any other type as an image.
 */
package com.lorlenor.show.ui.mime.show;

import static com.lorlenor.show.ui.mime.main.fra.PianoCourseFra01Test.*;
import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.DataServer;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.lorlenor.show.entitys.ContentBean;
import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.ui.mime.main.fra.PianoCourseFra01;
import com.xing.bocat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Jobs 3 and 4: tapping a course or a score on the recommend page opens its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PianoShowActivityTest {

    /** First start; returns the recommend page's list of the given id once both are filled. */
    static RecyclerView recommend(int id) throws Exception {
        // Emptying the tables makes every call a first start, so both lists fill from nothing.
        db().clearAllTables();
        Fragment rec = page(startMain(), PianoCourseFra01.class, null);
        // Polls until both lists hold four rows, failing once the 10000 limit passes.
        assertTrue(idleUntil(() -> rows(list(rec, R.id.recycler)) == 4
                && rows(list(rec, R.id.recycler02)) == 4, 10000));
        return list(rec, id);
    }

    /** Checks that row i of the detail list shows content c: text as text, an image as an image. */
    static View row(RecyclerView ry, int i, ContentBean c) throws InterruptedException {
        View row = ry.findViewHolderForAdapterPosition(i).itemView;
        ImageView iv = row.findViewById(R.id.iv_item_msg);
        TextView tv = row.findViewById(R.id.tv_item_msg);
        if ("0".equals(c.getType())) {
            assertTrue(tv.isShown() && iv.getVisibility() == View.GONE);
            // Text rows are shown after two full-width spaces.
            assertEquals("　　" + c.getCt(), tv.getText().toString());
        } else {
            assertTrue(iv.isShown() && tv.getVisibility() == View.GONE);
            // Images load after the row is shown, so the drawable is polled for.
            assertTrue(idleUntil(() -> iv.getDrawable() != null, 10000));
        }
        return row;
    }

    @Test
    public void tappingCourseShowsTitleAndContent() throws Exception {
        DataServer server = DataServer.start();
        try {
            RecyclerView courses = recommend(R.id.recycler02);
            // The DAO returns rows in random order, so the entry is picked by finding its title in
            // the first row, not by position.
            PianoCourseEntity c = db().getPianoCourseDao().selectAllRandom().stream()
                    .filter(e -> find(courses.getChildAt(0), e.getTitle()) != null).findFirst().get();
            courses.getChildAt(0).performClick();
            // next takes the activity started from the list's host.
            Activity show = next((Activity) courses.getContext());
            assertTrue(show instanceof PianoCourseShowActivity);
            assertNotNull(find(show.getWindow().getDecorView(), c.getTitle()));
            RecyclerView ry = show.findViewById(R.id.ry);
            assertEquals(c.getContent().size(), rows(ry));
            for (int i = 0; i < rows(ry); i++) {
                row(ry, i, c.getContent().get(i));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void tappingScoreShowsItAndImageRowOpensViewer() throws Exception {
        DataServer server = DataServer.start();
        try {
            RecyclerView scores = recommend(R.id.recycler);
            // Names are stored with ".png" and shown without it.
            PianoInfoEntity s = db().getPianoInfoDao().selectAllRandom().stream()
                    .filter(e -> find(scores.getChildAt(0), e.getName().replace(".png", "")) != null)
                    .findFirst().get();
            scores.getChildAt(0).performClick();
            Activity show = next((Activity) scores.getContext());
            assertTrue(show instanceof PianoInfoShowActivity);
            View root = show.getWindow().getDecorView();
            assertNotNull(find(root, s.getName().replace(".png", "")));
            // The like count is shown followed by 喜欢.
            assertNotNull(find(root, s.getWatch() + "喜欢"));
            RecyclerView ry = show.findViewById(R.id.ry);
            List<ContentBean> content = s.getContent();
            assertEquals(content.size(), rows(ry));
            for (int i = 0; i < content.size(); i++) {
                View row = row(ry, i, content.get(i));
                row.performClick();
                idle();
                if ("0".equals(content.get(i).getType())) {
                    // Tapping a text row starts nothing.
                    assertNull(shadowOf(show).getNextStartedActivity());
                    continue;
                }
                Intent opened = shadowOf(show).getNextStartedActivity();
                assertEquals(OpenImageActivity.class.getName(), opened.getComponent().getClassName());
                // Tapping an image row opens the image viewer with the row's content as "url".
                assertEquals(content.get(i).getCt(), opened.getStringExtra("url"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void pagesOfAnEntryWithNoContentOpenEmpty() throws Exception {
        // A plain activity serves as the start point, so each page's start method is called
        // directly.
        Activity from = Robolectric.setupActivity(Activity.class);
        PianoCourseEntity course = new PianoCourseEntity();
        course.setTitle("Scales");
        PianoCourseShowActivity.start(from, course);
        assertEmpty(from, PianoCourseShowActivity.class);
        PianoInfoEntity score = new PianoInfoEntity();
        score.setName("Etude.png");
        PianoInfoShowActivity.start(from, score);
        assertEmpty(from, PianoInfoShowActivity.class);
    }

    private static void assertEmpty(Activity from, Class<? extends Activity> type) {
        Activity show = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        // An entry with no content leaves the list without an adapter.
        assertNull(((RecyclerView) show.findViewById(R.id.ry)).getAdapter());
    }
}
