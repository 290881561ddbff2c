/*
 * Opens the pollution map from the city list, but only once every non-premium city row has
 * finished loading. It gathers each ready row's result into a list and passes it, along with the
 * fragment's current city, to a new PollutionMapFragment through its arguments Bundle. While any
 * row is still loading, it shows a toast instead.
 */
package app.city.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import checks.NullChecks;

import com.belvalor.android.R;

import java.util.ArrayList;

import models.AirQualityResult;
import models.CityListItem;

public final class CityMapClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final MainFragment fragment;

    public CityMapClickListener(MainFragment fragment, AppCompatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NullChecks.checkParameter("this$0", fragment);
        NullChecks.checkParameter("$activity", activity);

        // Set to false by the first row still loading. Example: rows [premium, A ready, B loading]
        // give a toast, while [premium, A ready, B ready] give the list [A.result, B.result].
        boolean allCitiesReady = true;
        ArrayList<Object> airQualityResults = new ArrayList<>();
        for (CityListItem cityItem : fragment.cityItems) {
            // Premium rows neither block the map nor add a result.
            if (cityItem.premiumRow) {
                continue;
            }
            if (cityItem.showProgress) {
                allCitiesReady = false;
                break;
            }
            airQualityResults.add(cityItem.result);
        }

        if (allCitiesReady) {
            // A fragment that is not attached has no manager, and the click then does nothing at
            // all.
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The four animations are enter, exit, pop-enter and pop-exit, so leaving the map
                // with Back also fades.
                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                AirQualityResult cityMapPosts = fragment.currentCity;
                PollutionMapFragment mapFragment = new PollutionMapFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("CityMapPosts", airQualityResults);
                arguments.putSerializable("LocationPosts", cityMapPosts);
                mapFragment.setArguments(arguments);
                transaction.replace(R.id.root_layout, mapFragment, "CityMapFragment");
                // Adding the transaction to the back stack lets Back restore the city list.
                transaction.addToBackStack("CityMapFragment");
                transaction.commit();
            }
        } else {
            Toast.makeText(activity, fragment.getString(R.string.AirQualityUpdating), Toast.LENGTH_LONG).show();
        }
    }
}
