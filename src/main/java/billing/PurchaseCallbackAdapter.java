package billing;

import billingapi.BillingResponse;
import billingapi.ListResultListener;

import eventstore.StoreOperation;

import guard.Guard;

import java.util.ArrayList;

public final class PurchaseCallbackAdapter implements ListResultListener, Guard.Work {
    public final Object target;

    public PurchaseCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // billingapi.ListResultListener
    public final void onResult(BillingResponse prepend, ArrayList url) {
        PremiumStatus.onPurchasesResult((PremiumStatus) this.target, prepend, url);
    }

    @Override // guard.Guard.Work
    public final Object execute() {
        return ((StoreOperation) this.target).perform();
    }
}
