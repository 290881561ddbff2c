// Stand-in for the Play billing client's list result listeners.
package billingapi;

import java.util.ArrayList;

public interface ListResultListener {
    void onResult(BillingResponse response, ArrayList list);
}
