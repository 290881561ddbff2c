/*
 * Hands the MainFragment's current city rows to its list adapter, redraws the list, and shows the
 * welcome view only when there are no rows.
 */
package app.city.ui;

import android.view.View;

import adapters.CityListAdapter;

import checks.NullChecks;

import java.util.ArrayList;

import models.CityListItem;

public final class WelcomeVisibilityTask implements Runnable {
    public final MainFragment fragment;

    public WelcomeVisibilityTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NullChecks.checkParameter("this$0", fragment);
        CityListAdapter adapter = fragment.getAdapter();
        ArrayList<CityListItem> cityItems = fragment.cityItems;
        NullChecks.checkParameter("<set-?>", cityItems);
        // The adapter keeps this same list instance, so the fragment's later edits to it show
        // after the next notify.
        adapter.items = cityItems;
        fragment.getAdapter().notifyDataSetChanged();
        if (cityItems.isEmpty()) {
            View view = fragment.welcomeView;
            // An unassigned welcomeView ends the task with an exception; the list refresh above
            // has already happened.
            if (view == null) {
                NullChecks.throwUninitialized("welcomeView");
                throw null;
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view = fragment.welcomeView;
            if (view == null) {
                NullChecks.throwUninitialized("welcomeView");
                throw null;
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
