/*
 * Runs once billing is connected: tells the manager's listener billing is ready, then hands the
 * SKU details query and then the subscription support check to runOrQueue, in that order.
 */
package billing;

import checks.NullChecks;

public final class BillingConnectRunnable implements Runnable {
    public final BillingManager billingManager;

    public BillingConnectRunnable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NullChecks.checkParameter("this$0", billingManager);

        billingManager.listener.onBillingReady();

        NullChecks.checkParameter("tag", billingManager.tag);
        billingManager.runOrQueue(billingManager::querySkuDetails);
        billingManager.runOrQueue(new SubscriptionSupportChecker(billingManager));
    }
}
