/*
 * Routes two callback interfaces onto one target. Purchase list results go to
 * BillingManager.onPurchasesResult with the target as the manager, and Guard work runs the
 * target's perform as a StoreOperation. The target must match whichever interface is used, or the
 * cast fails.
 */
package billing;

import billingapi.BillingResponse;
import billingapi.ListResultListener;

import eventstore.StoreOperation;

import guard.Guard;

import java.util.ArrayList;

public final class PurchaseCallbackAdapter implements ListResultListener, Guard.Work {
    public final Object target;

    public PurchaseCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override // billingapi.ListResultListener
    public final void onResult(BillingResponse response, ArrayList purchases) {
        BillingManager.onPurchasesResult((BillingManager) this.target, response, purchases);
    }

    @Override // guard.Guard.Work
    public final Object execute() {
        return ((StoreOperation) this.target).perform();
    }
}
