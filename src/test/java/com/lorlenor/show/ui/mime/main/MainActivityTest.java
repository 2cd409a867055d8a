/*
 * Checks the main screen's bottom navigation. With consent stored up front, the launcher goes
 * straight to the main activity. Each radio button must move the pager, which cannot be swiped, to
 * its own page and stay checked, and the piano image button must start RecordPlayingActivity.
 */
package com.lorlenor.show.ui.mime.main;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.example.resource.DataServer;
import com.lorlenor.show.ui.mime.piano.RecordPlayingActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xing.bocat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The bottom buttons move the pager to their page and back; the piano button opens free play. */
    @Test
    public void tabsAndPianoButton() throws Exception {
        DataServer server = DataServer.start();
        try {
            // Stored before launch so that no consent dialog appears and next() picks up the main
            // activity.
            SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
            Activity main = next(launch());
            ViewPager2 pager = main.findViewById(R.id.main_page);
            assertFalse(pager.isUserInputEnabled());
            // Paired by index with pages; ending on rb_one checks the way back to page 0.
            int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_my, R.id.rb_one};
            int[] pages = {1, 2, 3, 0};
            for (int i = 0; i < tabs.length; i++) {
                RadioButton tab = main.findViewById(tabs[i]);
                tab.performClick();
                idle();
                assertEquals(pages[i], pager.getCurrentItem());
                assertTrue(tab.isChecked());
            }
            main.findViewById(R.id.iv_01).performClick();
            assertEquals(RecordPlayingActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
