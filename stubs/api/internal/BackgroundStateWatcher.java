// Stand-in for a Play services API client internal (BackgroundDetector).
package api.internal;

public class BackgroundStateWatcher {
    public interface Listener { void onStateChanged(boolean background); }
}
