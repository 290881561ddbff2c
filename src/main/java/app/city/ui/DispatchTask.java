/*
 * Runs one of two UI actions, chosen by code, on a target whose type must match that code. Any
 * other cast fails with ClassCastException.
 */
package app.city.ui;

import android.view.View;

import adapters.CityListAdapter;

import checks.NullChecks;

import java.util.ArrayList;

import models.CityListItem;

import textfield.DropdownMenuEndIconDelegate;

public final class DispatchTask implements Runnable {
    public final int code;
    public final Object target;

    public DispatchTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Java only takes default when no case matches, even though it is listed first. So code 0
        // refreshes the MainFragment list, and every other code syncs the dropdown delegate.
        switch (this.code) {
            default:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                boolean isShowing = delegate.autoCompleteTextView.isPopupShowing();
                // The end icon's checked state and the dirty flag both follow whether the popup is
                // showing right now.
                delegate.setEndIconChecked(isShowing);
                delegate.dropdownPopupDirty = isShowing;
                return;
            case 0:
                MainFragment fragment = (MainFragment) this.target;
                NullChecks.checkParameter("this$0", fragment);
                CityListAdapter adapter = fragment.getAdapter();
                ArrayList<CityListItem> cityItems = fragment.cityItems;
                NullChecks.checkParameter("<set-?>", cityItems);
                // The adapter gets the fragment's own list instance, not a copy, so later edits to
                // cityItems appear after the next notify.
                adapter.items = cityItems;
                fragment.getAdapter().notifyDataSetChanged();
                // The welcome view shows only when there are no city rows, and is hidden
                // otherwise.
                if (cityItems.isEmpty()) {
                    View view = fragment.welcomeView;
                    if (view == null) {
                        // A welcomeView that was never assigned ends the task with an exception
                        // rather than skipping the update.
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
}
