// Stand-in for the Play billing client's purchases query time-out.
package billingapi;

import billing.SubscriptionQueryListener;

import java.util.Collections;

public final class QueryPurchasesTimeout implements Runnable {
    private final SubscriptionQueryListener listener;

    public QueryPurchasesTimeout(int kind, SubscriptionQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSubscriptionsQueried(BillingResponses.serviceDisconnected, Collections.emptyList());
    }
}
