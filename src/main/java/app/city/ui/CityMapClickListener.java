package app.city.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belvalor.android.R;

import java.util.ArrayList;

import model.AirQualityResult;
import model.CityListItem;

public final class CityMapClickListener implements View.OnClickListener {
    public final e.d_2 activity;
    public final MainFragment fragment;

    public CityMapClickListener(MainFragment fragment, e.d_2 activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int flags = MainFragment.noFlags;
        MainFragment fragment = this.fragment;
        e.d_2 activity = this.activity;

        g9.e_2.e("this$0", fragment);
        g9.e_2.e("$activity", activity);

        boolean allCitiesReady = true;
        ArrayList<Object> airQualityResults = new ArrayList<>();
        for (CityListItem cityItem : fragment.cityItems) {
            if (cityItem.hidden) {
                continue;
            }
            if (cityItem.failed) {
                allCitiesReady = false;
                break;
            }
            airQualityResults.add(cityItem.post);
        }

        if (allCitiesReady) {
            androidx.fragment.app.y fragmentManager = fragment.G;
            if (fragmentManager != null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.f(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                AirQualityResult cityMapPosts = fragment.currentCity;
                CityMapFragment mapFragment = new CityMapFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("CityMapPosts", airQualityResults);
                arguments.putSerializable("LocationPosts", cityMapPosts);
                mapFragment.b0(arguments);
                transaction.e(R.id.root_layout, mapFragment, "CityMapFragment");
                transaction.c("CityMapFragment");
                transaction.h();
            }
        } else {
            Toast.makeText(activity, fragment.v(R.string.AirQualityUpdating), Toast.LENGTH_LONG).show();
        }
    }
}
