/*
 * Checks the launcher's privacy dialog. A refusal starts nothing and records no agreement, while
 * an agreement records it and opens the main page. A later launch then opens the main page without
 * a new dialog. The links in the dialog text start UserPrivacyOrAgreementActivity with the App
 * values as extras while the dialog stays up. The dialog is driven through StartApp.tap on its
 * decor view, matching by text.
 */
package com.book.catbooking.ui.activity.launcher;

import static com.book.catbooking.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.book.catbooking.common.App;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the launcher through setup; each launch before agreement is stored shows the dialog.
     */
    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Taps the given text in the newest dialog and fails the test when tap returns false.
     */
    private static Dialog tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(tap(dialog.getWindow().getDecorView(), text));
        return dialog;
    }

    @Test
    public void privacyIsAskedUntilAgreedThenTheMainPageOpensAtOnce() {
        LauncherActivity refused = launch();
        Dialog first = tapInDialog("不同意");
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.isPermissionsAgreed(context));

        LauncherActivity agreed = launch();
        Dialog second = tapInDialog("同意");
        // The second launch showed a dialog of its own, so refusing stored nothing.
        assertNotSame(first, second);
        assertTrue(SharedPreferencesUtil.isPermissionsAgreed(context));
        assertEquals(MainActivity.class.getName(), shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(agreed.isFinishing());

        LauncherActivity again = launch();
        // No new dialog: the latest is still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLinksOpenTheirPageWithItsExtras() {
        LauncherActivity launcher = launch();
        tapInDialog("《用户协议》");
        Intent terms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.termsUrl, terms.getStringExtra("app_terms"));

        tapInDialog("《隐私政策》");
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.channel, privacy.getStringExtra("channelType"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        assertNotNull(privacy.getStringExtra("replayAppName"));
        // The dialog is still showing after both link taps.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
