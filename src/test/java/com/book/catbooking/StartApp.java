package com.book.catbooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start: Android's launcher intent, the privacy dialog agreed as a user taps
 * it, and the main page's tabs printed. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = start(launch);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Activity main = start(shadowOf(launcher).getNextStartedActivity());
        for (int id : new int[]{R.id.item_home, R.id.item_search, R.id.item_profile, R.id.item_notifications, R.id.item_settings}) {
            FrameLayout item = main.findViewById(id);
            TextView title = item.findViewById(com.kwad.sdk.R.id.title);
            System.out.println(title.getText() + (title.getVisibility() == View.VISIBLE ? "  <- shown" : ""));
        }
    }

    /** Starts the activity the intent names, as far as resumed and drawn. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view under root whose text is the one given. */
    public static boolean tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
