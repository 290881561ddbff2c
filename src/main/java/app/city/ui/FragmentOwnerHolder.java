package app.city.ui;

import com.google.android.gms.maps.GoogleMap;

public final class FragmentOwnerHolder implements GoogleMap.OnCameraIdleListener {
    public final PollutionMapFragment owner;

    public FragmentOwnerHolder(PollutionMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraIdle() {
    }
}
