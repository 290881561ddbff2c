package app.city.ui;

import android.view.View;

public final class BackStackClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    public BackStackClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int flags = DetailFragment.defaultFlag;
        DetailFragment fragment = this.fragment;
        g9.e_2.e("this$0", fragment);
        androidx.fragment.app.q_2 activity = fragment.k();
        g9.e_2.b(activity);
        activity.v().N();
    }
}
