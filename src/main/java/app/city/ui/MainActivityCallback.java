package app.city.ui;

import com.belvalor.android.MainActivity;

public final class MainActivityCallback implements d3.b_2 {
    @Override
    public final void a(d3.a_2 event) {
        int flags = MainActivity.FLAGS;
    }
}
