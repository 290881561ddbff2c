/*
 * Runs one of several deferred callbacks chosen by kind, casting the untyped target to the type
 * that kind expects; a kind paired with the wrong target fails with a ClassCastException inside
 * run.
 */
package api.internal;

import com.google.android.gms.internal.ads.jf1;
import com.google.android.gms.internal.ads.jt2;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.xe1;
import com.google.android.gms.internal.ads.xn;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConnectionClient) this.target).handleConnected();
                return;
            case 1:
                ((xn) this.target).b();
                return;
            case 2:
                // Kind 2 does not act directly. It hands a new xb wrapping the target to the
                // target's own executor d.
                xe1 executorOwner = (xe1) this.target;
                executorOwner.getClass();
                executorOwner.d.execute(new xb(1, executorOwner));
                return;
            case 3:
                ((jf1) this.target).n();
                return;
            default:
                // Any kind other than 0 to 3 treats the target as a countdown. Under lock a, and
                // only while l is false, k is decremented. Reaching exactly zero calls a(), and
                // going below zero stores an IllegalStateException in m instead. Example: k of 1
                // becomes 0 and calls a(); k of 0 becomes -1 and records the exception.
                jt2 counter = (jt2) this.target;
                synchronized (counter.a) {
                    if (!counter.l) {
                        long remaining = counter.k - 1;
                        counter.k = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Re-entering lock a is harmless because Java monitors are
                                // reentrant.
                                synchronized (counter.a) {
                                    counter.m = illegalStateException;
                                }
                            } else {
                                counter.a();
                            }
                        }
                    }
                }
                return;
        }
    }
}
