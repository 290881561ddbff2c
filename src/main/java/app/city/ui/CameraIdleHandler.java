/*
 * Listens for the map camera coming to rest for a PollutionMapFragment; the callback takes no
 * action.
 */
package app.city.ui;

import com.google.android.gms.maps.GoogleMap;

public final class CameraIdleHandler implements GoogleMap.OnCameraIdleListener {
    public final PollutionMapFragment owner;

    public CameraIdleHandler(PollutionMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraIdle() {
    }
}
