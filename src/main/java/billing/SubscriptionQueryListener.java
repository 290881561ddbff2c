/*
 * Receives the result of a subscription purchase query for the manager. Status and size messages
 * are built and only null-checked. On response code 0, the manager's active purchases are rebuilt
 * from the returned list and its listener is told premium status changed; any other code leaves
 * them untouched.
 */
package billing;

import billingapi.BillingResponse;

import checks.NullChecks;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionQueryListener {
    public final BillingManager billingManager;

    public SubscriptionQueryListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public final void onSubscriptionsQueried(BillingResponse billingResult, List list) {
        NullChecks.checkParameter("this$0", billingManager);
        NullChecks.checkParameter("billingResult", billingResult);
        // The list must be present even on failure; SubscriptionSupportChecker passes
        // EmptyList.INSTANCE when it has no results.
        NullChecks.checkParameter("list", list);

        String resultMessage = "Querying subscriptions result code: " + billingResult.responseCode;
        NullChecks.checkParameter("tag", billingManager.tag);
        NullChecks.checkParameter("msg", resultMessage);

        String sizeMessage = "Querying subscriptions size: " + list.size();

        NullChecks.checkParameter("msg", sizeMessage);
        if (billingResult.responseCode != 0) {
            String failureMessage = "Billing client was null or result code (" + billingResult.responseCode + ") was bad - quitting";
            NullChecks.checkParameter("msg", failureMessage);
        } else {
            // Cleared before handling, so entries from an earlier query are dropped; an empty
            // successful list leaves it empty and still fires onPremiumChanged.
            billingManager.activePurchases.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                billingManager.handlePurchase(purchase);
            }
            billingManager.listener.onPremiumChanged();
        }
    }
}
