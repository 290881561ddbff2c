/*
 * Toggles whether the detail fragment's city is among the saved favourites and swaps the star icon
 * to match. Favourites are a map from city id to city name, read and written as a whole through
 * SharedPrefsHelper. The current saved state decides the branch: a saved city is removed and gets
 * the empty star, and an unsaved one is added and gets the filled star.
 */
package app.city.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import base.HostActivity;

import checks.NullChecks;

import com.belvalor.android.R;
import com.belvalor.android.utils.SharedPrefsHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final ImageButton starButton;
    public final CityDetailFragment fragment;
    public final HostActivity activity;

    public FavoriteToggleListener(HostActivity activity, CityDetailFragment fragment, ImageButton starButton) {
        this.activity = activity;
        this.fragment = fragment;
        this.starButton = starButton;
    }

    @Override
    public void onClick(View v) {
        NullChecks.checkParameter("$activity", activity);
        NullChecks.checkParameter("this$0", fragment);

        // The same check runs again inside the removal branch, so a city that stops being saved in
        // between is left alone, yet still gets the empty star.
        if (SharedPrefsHelper.INSTANCE.isCitySaved(activity, fragment.cityId)) {
            String cityId = fragment.cityId;
            String cityName = fragment.cityName;
            NullChecks.checkParameter("cityID", cityId);
            NullChecks.checkParameter("cityName", cityName);
            Map<String, String> favorites = SharedPrefsHelper.INSTANCE.getSavedCitiesDictionary(activity);
            if (favorites != null && SharedPrefsHelper.INSTANCE.isCitySaved(activity, cityId)) {
                Set<Map.Entry<String, String>> entries = favorites.entrySet();
                // This is a linear scan for the key. Example: with {"12":"Oslo","40":"Rome"} and
                // cityId "40", the entry for "40" is removed and {"12":"Oslo"} is saved.
                for (Map.Entry<String, String> entry : entries) {
                    String id = entry.getKey();
                    if (Objects.equals(id, cityId)) {
                        favorites.remove(id);
                        // Stopping right after the removal keeps the loop from moving on through a
                        // map it has just changed directly.
                        break;
                    }
                }
                // The whole map is written back, so the removal only lasts once this save runs.
                SharedPrefsHelper.INSTANCE.saveSavedCitiesDictionary(activity, favorites);
            }

            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_star_unfilled);
            starButton.setImageDrawable(drawable);
        } else {
            String cityId = fragment.cityId;
            String cityName = fragment.cityName;
            NullChecks.checkParameter("cityIdValue", cityId);
            NullChecks.checkParameter("cityNameValue", cityName);
            Map<String, String> favorites = SharedPrefsHelper.INSTANCE.getSavedCitiesDictionary(activity);
            // With no saved map yet, a new LinkedHashMap starts the favourites, and its entries
            // keep the order they were added.
            if (favorites == null) {
                favorites = new LinkedHashMap<>();
            }
            // If the id is already a key, its name is overwritten and no second entry is made.
            favorites.put(cityId, cityName);
            SharedPrefsHelper.INSTANCE.saveSavedCitiesDictionary(activity, favorites);

            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_star_filled);
            starButton.setImageDrawable(drawable);
        }
    }
}
