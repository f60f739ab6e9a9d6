// Stand-in for the vendor base library's Application (com.viterbi.common, no registry serves it).
package com.viterbi.common.base;

import android.app.Application;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Called once the user agrees to the privacy policy; the vendor library starts its services here.
     */
    public void onPrivacyAgreed() {
    }

    /**
     * Called when the user refuses the privacy policy.
     */
    public void onPrivacyRefused() {
    }
}
