// Stand-in for the Play billing client's internal logger.
package billinginternal;

import android.util.Log;

public final class BillingLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
