// Stand-in for the Play billing client's subscription purchases query.
package billingapi;

import billing.SubscriptionQueryListener;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    private final BillingClientCore client;
    private final SubscriptionQueryListener listener;

    public QueryPurchasesTask(BillingClientCore client, SubscriptionQueryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Lists only this stub's static purchases; the real client asks Play.
        listener.onSubscriptionsQueried(BillingResponses.ok, client.queryPurchases("subs"));
        return null;
    }
}
