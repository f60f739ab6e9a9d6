// Stand-in for the vendor ad library's CoreManager (com.viterbi.basecore, no registry serves it): shows no ad and lets the code go on.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * init and showSplash call back at once, runAction runs the action, no splash is ever showing;
 * the personalization switch is kept in preferences; the other calls do nothing.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitCallback {
        void onInitFinished();
    }

    public interface SplashCallback {
        void onSplashFinished();
    }

    public interface ActionCallback {
        void onAction();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitFinished();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinished();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public void onMainPageCreated(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showOnActivity(Activity activity) {
    }

    public void onPageResume(Activity activity, PageType pageType) {
    }

    /** Whether personalized content is on; on until switched off. */
    public boolean isPersonalizedEnabled(Activity activity) {
        return activity.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Activity activity, boolean enabled) {
        activity.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).edit().putBoolean("personalized", enabled).apply();
    }
}
