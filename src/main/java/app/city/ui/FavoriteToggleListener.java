package app.city.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import base.HostActivity;

import com.belvalor.android.R;
import com.belvalor.android.utils.SharedPrefsHelper;

import java.util.LinkedHashMap;
import java.util.Map;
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
        int flags = CityDetailFragment.DEFAULT_FLAGS;
        HostActivity activity = this.activity;
        CityDetailFragment fragment = this.fragment;
        ImageButton starButton = this.starButton;

        g9.e_2.e("$activity", activity);
        g9.e_2.e("this$0", fragment);

        if (SharedPrefsHelper.INSTANCE.isCitySaved(activity, fragment.cityId)) {
            String cityId = fragment.cityId;
            String cityName = fragment.cityName;
            g9.e_2.e("cityID", cityId);
            g9.e_2.e("cityName", cityName);
            Map<String, String> favorites = SharedPrefsHelper.INSTANCE.getSavedCitiesDictionary(activity);
            if (favorites != null && SharedPrefsHelper.INSTANCE.isCitySaved(activity, cityId)) {
                Set<Map.Entry<String, String>> entries = favorites.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String id = entry.getKey();
                    if (g9.e_2.a(id, cityId)) {
                        favorites.remove(id);
                        break;
                    }
                }
                SharedPrefsHelper.INSTANCE.saveSavedCitiesDictionary(activity, favorites);
            }

            Object resources = a0.a_2.a;
            Drawable drawable = a0.a_2.b_2.b(activity, R.drawable.icon_star_unfilled);
            starButton.setImageDrawable(drawable);
        } else {
            String cityId = fragment.cityId;
            String cityName = fragment.cityName;
            g9.e_2.e("cityIdValue", cityId);
            g9.e_2.e("cityNameValue", cityName);
            Map<String, String> favorites = SharedPrefsHelper.INSTANCE.getSavedCitiesDictionary(activity);
            if (favorites == null) {
                favorites = new LinkedHashMap<>();
            }
            favorites.put(cityId, cityName);
            SharedPrefsHelper.INSTANCE.saveSavedCitiesDictionary(activity, favorites);

            Object resources = a0.a_2.a;
            Drawable drawable = a0.a_2.b_2.b(activity, R.drawable.icon_star_filled);
            starButton.setImageDrawable(drawable);
        }
    }
}
