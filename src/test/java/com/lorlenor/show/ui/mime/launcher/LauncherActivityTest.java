/*
 * Drives the launcher's consent dialog with the StartApp helpers: each test launches the app
 * fresh, reads the latest dialog through ShadowDialog, clicks its buttons by label, and follows
 * the activity the launcher starts next. The first test checks that agreeing is stored, sets
 * UMConfigure.isInit and leads to the main screen, and that a second launch skips the dialog. The
 * second checks the extras of the policy pages, and checks that declining stores nothing and
 * brings the dialog back on the next launch.
 */
package com.lorlenor.show.ui.mime.launcher;

import static com.xing.bocat.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.resource.DataServer;
import com.lorlenor.show.ui.mime.main.MainActivity;
import com.lorlenor.show.ui.mime.main.fra.OneMainFragment;
import com.umeng.commonsdk.UMConfigure;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xing.bocat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Fails unless the latest dialog is still showing, so every click made through it also asserts
     * that the consent dialog is up at that moment.
     */
    private static View consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** First start: agree stores consent, inits the SDK, opens the main screen; a later start skips the dialog. */
    @Test
    public void agreeOpensMainAndIsKept() throws Exception {
        DataServer server = DataServer.start();
        try {
            Activity launcher = launch();
            // Cleared just before the click so the next assertion proves that this agree click set
            // the flag, not an earlier launch or test.
            UMConfigure.isInit = false;
            click(consent(), "同意");
            assertTrue(UMConfigure.isInit);
            assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
            assertTrue(launcher.isFinishing());
            MainActivity main = (MainActivity) next(launcher);
            assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_one)).isChecked());
            // Polls for up to two seconds, since the first page's fragment may not be resumed
            // right after setup.
            assertTrue(idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof OneMainFragment && f.isResumed()), 2000));

            // Kept so the test can show that the second launch opens no new dialog: the latest
            // dialog must still be this one.
            Dialog first = ShadowDialog.getLatestDialog();
            Activity again = launch();
            assertSame(first, ShadowDialog.getLatestDialog());
            assertTrue(again.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The policy actions open their pages with the launcher's extras; decline exits and stores nothing. */
    @Test
    public void policyPagesAndDecline() throws Exception {
        Activity launcher = launch();
        assertNotNull(find(consent(), "BongoCat调音器"));
        // Each row holds the label to click, the expected "type" extra and the expected page
        // address; the key of the address extra is chosen from the type.
        String[][] cases = {{"隐私政策", "privacy", "http://www.example-studio.example/a/privacy/APP_ID_PLACEHOLDER"},
                {"用户协议", "agreement", "http://www.example-studio.example/a/terms/APP_ID_PLACEHOLDER"}};
        for (String[] c : cases) {
            click(consent(), c[0]);
            Activity page = next(launcher);
            assertTrue(page instanceof UserPrivacyOrAgreementActivity);
            Intent in = page.getIntent();
            assertEquals(c[1], in.getStringExtra("type"));
            assertEquals("示例软件工作室", in.getStringExtra("replayCompanyName"));
            assertEquals(c[2], in.getStringExtra(c[1].equals("privacy") ? "app_privacy" : "app_terms"));
            // Finishing the page leaves the launcher and its dialog in front for the next case and
            // for the decline below.
            page.finish();
        }
        // The same reset as in the first test, so a false flag after declining means the decline
        // itself did not initialize anything.
        UMConfigure.isInit = false;
        click(consent(), "不同意");
        assertTrue(launcher.isFinishing());
        assertFalse(UMConfigure.isInit);
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication()));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Nothing was stored, so a fresh launch must show the dialog again; consent() fails if it
        // is not showing.
        launch();
        consent();
    }
}
