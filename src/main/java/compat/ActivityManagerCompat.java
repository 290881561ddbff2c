/*
 * Fetches this app's recorded process exit reasons; null, 0 and 0 mean own package, any pid and no
 * count limit.
 */
package compat;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerCompat {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
