/*
 * Tests the "my" tab of the main screen. Each test starts the data server and stores consent
 * first, and myTab() launches the app anew and switches to that tab, so calling it twice acts as a
 * restart. One test follows the personalized switch through CoreManager's stored setting. The
 * other clicks rows by their label and checks the pages and extras they open.
 */
package com.lorlenor.show.ui.mime.main.fra;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.resource.DataServer;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xing.bocat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private DataServer server;

    @Before
    public void setUp() throws Exception {
        server = DataServer.start();
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a new launcher and main activity; it returns the main activity with the tab
     * already shown.
     */
    private static Activity myTab() throws Exception {
        Activity main = next(launch());
        main.findViewById(R.id.rb_my).performClick();
        idle();
        return main;
    }

    /** The personalized switch shows the stored setting and stores each toggle, kept across starts. */
    @Test
    public void personalizedSwitch() throws Exception {
        CoreManager core = CoreManager.getInstance();
        // Stored as false first so the test does not depend on a value left by an earlier run.
        core.setPersonalized(RuntimeEnvironment.getApplication(), false);
        SwitchCompat sw = myTab().findViewById(R.id.st_gxh);
        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(core.isPersonalized(sw.getContext()));
        // A fresh main screen must read the stored true back into the switch.
        sw = myTab().findViewById(R.id.st_gxh);
        assertTrue(sw.isChecked());
        sw.performClick();
        assertFalse(core.isPersonalized(sw.getContext()));
    }

    /** Feedback, about and the policy rows open their pages; the permission row stays hidden. */
    @Test
    public void rowsOpenTheirPages() throws Exception {
        Activity main = myTab();
        View root = main.getWindow().getDecorView();
        // This row's container must be gone from the layout.
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());

        click(root, "意见反馈");
        assertTrue(next(main) instanceof FeedbackActivity);

        click(root, "关于我们");
        View about = next(main).getWindow().getDecorView();
        View name = find(about, "BongoCat调音器");
        // The icon is expected as the first child of the name label's parent, and its drawable
        // must be loaded.
        assertNotNull(((ImageView) ((ViewGroup) name.getParent()).getChildAt(0)).getDrawable());
        assertNotNull(find(about, "V1.1"));

        // Each row holds the label, the "type" extra, the key of the address extra and the
        // expected address.
        String[][] cases = {{"隐私政策", "privacy", "app_privacy", "http://www.example-studio.example/a/privacy/APP_ID_PLACEHOLDER"},
                {"用户协议", "agreement", "app_terms", "http://www.example-studio.example/a/terms/APP_ID_PLACEHOLDER"}};
        for (String[] c : cases) {
            // The clicks go to the main screen's views although earlier pages are still open, and
            // next() returns whichever activity main started last.
            click(root, c[0]);
            Activity page = next(main);
            Intent in = page.getIntent();
            assertEquals(c[1], in.getStringExtra("type"));
            assertEquals("BongoCat调音器", in.getStringExtra("replayAppName"));
            assertEquals(c[3], in.getStringExtra(c[2]));
        }
    }
}
