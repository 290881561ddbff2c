/*
 * Handles taps on pollution map markers. It reads the AirQualityResult stored as the marker's tag
 * and asks CitySearchUtil for fresh data by its id. The response goes to an ItemCallback holding
 * the fragment, the tapped marker and the map.
 */
package app.city.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import models.AirQualityResult;
import search.CitySearchUtil;

public final class MarkerClickHandler implements GoogleMap.OnMarkerClickListener {
    public final PollutionMapFragment owner;
    public final GoogleMap map;

    public MarkerClickHandler(PollutionMapFragment owner, GoogleMap map) {
        this.owner = owner;
        this.map = map;
    }

    /** Reloads the station of the tapped marker; its marker is then replaced. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        AirQualityResult item = (AirQualityResult) marker.getTag();
        // A marker without a tag, or a fragment no longer attached, skips the fetch but still
        // consumes the tap.
        if (item != null && owner.getActivity() != null) {
            CitySearchUtil.INSTANCE.fetchByCityId(owner.getActivity(), item.getId(),
                    new PollutionMapFragment.ItemCallback(owner, marker, map));
        }
        // Returning true tells Google Maps the event is handled, so its default tap behaviour does
        // not run.
        return true;
    }
}
