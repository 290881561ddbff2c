// Stand-in for a Play services API client internal (LifecycleCallback).
package api.internal;

public abstract class LifecycleCallback {
    public boolean started;
    public LifecycleCallback(LifecycleHost host) {}
    public void onStart() {}
    public void onStop() {}
    public void onDestroy() {}
}
