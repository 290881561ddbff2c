package app.city.ui;

import android.view.View;

public final class BackStackClickListener implements View.OnClickListener {
    public final AboutUrlFragment fragment;

    public BackStackClickListener(AboutUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int flags = AboutUrlFragment.defaultFlag;
        AboutUrlFragment fragment = this.fragment;
        g9.e_2.e("this$0", fragment);
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        g9.e_2.b(activity);
        activity.getSupportFragmentManager().popBackStack();
    }
}
