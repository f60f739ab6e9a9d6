/*
 * Callback that returns the name to report for a given Activity.
 */
package app.crash.core;

import android.app.Activity;

/**
 * 提供activity信息
 */
public interface ActivityNameProvider {
    String getActivityName(Activity activity);
}
