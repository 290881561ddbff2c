// Stand-in for a Play services API client internal (GoogleApiManager).
package api.internal;

public class ConnectionManager {
    public static final Object LOCK = new Object();
    public android.os.Handler handler;
    public ManagerLifecycleCallback lifecycleCallback;
    public androidx.collection.ArraySet pendingApis;
    public void register(ManagerLifecycleCallback callback) {}
    public void unregister(ManagerLifecycleCallback callback) {}
}
