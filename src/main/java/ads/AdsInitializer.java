/*
 * Runnable that takes the owner's request identifier, context and option flag, obtains a ua
 * instance and calls k on it. Any NullPointerException raised along the way is reported together
 * with the time spent before the failure.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ua;

import java.util.concurrent.Executors;

public final class AdsInitializer implements Runnable {
    public final AdsComponent owner;
    public final boolean debug;

    public AdsInitializer(AdsComponent owner, boolean debug) {
        this.owner = owner;
        this.debug = debug;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Captured before any work so the error report can carry how long the attempt ran.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String identifier = owner.requestInfo.identifier;
            Context context = owner.context;
            // The application context is used when there is one; a null result leaves the owner's
            // own context in place.
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                context = appContext;
            }
            boolean optionFlag = owner.optionFlag;
            ua instance;

            // The call runs while holding the ua class lock, so concurrent runs of this task
            // obtain their instance one at a time.
            synchronized (ua.class) {
                instance = ua.h(identifier, context, Executors.newCachedThreadPool(), debug, optionFlag);
            }
            instance.k();
        } catch (NullPointerException e) {
            long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
            owner.errorReporter.report(2027, elapsedMillis, e);
        }
    }
}
