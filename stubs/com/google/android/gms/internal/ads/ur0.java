// Stand-in for a Mobile Ads SDK internal task awaiting helper.
package com.google.android.gms.internal.ads;

public class ur0 {
    public static Object b(tasks.Task t) throws java.util.concurrent.ExecutionException, InterruptedException { return null; }
}
