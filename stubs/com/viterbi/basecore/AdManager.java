// Stand-in for the vendor ad library's AdManager (com.viterbi.basecore, no registry serves it): shows no ad.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Every show call does nothing: no ad is shown. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showContainerAd(Activity activity, ViewGroup container) {
    }

    public void showPageAd(Activity activity, String key) {
    }

    public void showNativeAd(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, AdScene scene) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }
}
