// Stand-in for a Play services API client internal (GoogleApiManager).
package api.internal;

public class ConnectionManager {
    public static final Object LOCK = new Object();
    public android.os.Handler handler;
    public LifecycleFragment currentFragment;
    public collection.SmallSet pendingApis;
    public void register(LifecycleFragment f) {}
    public void unregister(LifecycleFragment f) {}
}
