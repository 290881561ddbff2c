/*
 * Pops the top entry off the back stack of the activity that hosts the given AboutUrlFragment,
 * returning to the previous screen.
 */
package app.city.ui;

import android.view.View;

import checks.NullChecks;

public final class BackStackClickListener implements View.OnClickListener {
    public final AboutUrlFragment fragment;

    public BackStackClickListener(AboutUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NullChecks.checkParameter("this$0", fragment);
        // getActivity is null once the fragment is detached, so the check comes before the pop.
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        NullChecks.checkNotNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }
}
