/*
 * Callbacks for a view becoming ready and for the start and end of an event.
 */
package ads;

import android.view.View;

public interface AdEventListener {
    void onViewReady(View view);

    void onEventStart();

    void onEventEnd();
}
