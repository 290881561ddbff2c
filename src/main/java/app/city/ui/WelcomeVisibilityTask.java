package app.city.ui;

import android.view.View;

import adapters.CityListAdapter;

import java.util.ArrayList;

import models.CityListItem;

public final class WelcomeVisibilityTask implements Runnable {
    public final MainFragment fragment;

    public WelcomeVisibilityTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int flags = MainFragment.noFlags;
        MainFragment fragment = this.fragment;
        g9.e_2.e("this$0", fragment);
        CityListAdapter adapter = fragment.getAdapter();
        ArrayList<CityListItem> cityItems = fragment.cityItems;
        g9.e_2.e("<set-?>", cityItems);
        adapter.items = cityItems;
        fragment.getAdapter().notifyDataSetChanged();
        if (cityItems.isEmpty()) {
            View view = fragment.welcomeView;
            if (view == null) {
                g9.e_2.h("welcomeView");
                throw null;
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view = fragment.welcomeView;
            if (view == null) {
                g9.e_2.h("welcomeView");
                throw null;
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
