/*
 * Checks whether the billing client can serve subscriptions and, only if so, queries subscription
 * purchases, with a SubscriptionQueryListener receiving the outcome. Support is derived locally
 * from client readiness and then the client's subscriptionsSupported flag. Each early failure of
 * the query goes to the listener with an empty list and the matching response.
 */
package billing;

import android.text.TextUtils;

import billingapi.BillingClientCore;
import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.QueryPurchasesTask;
import billingapi.QueryPurchasesTimeout;

import billinginternal.BillingLogger;
import billinginternal.EmptyList;

import checks.NullChecks;

public final class SubscriptionSupportChecker implements Runnable {
    public final BillingManager billingManager;

    public SubscriptionSupportChecker(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NullChecks.checkParameter("this$0", billingManager);
        BillingClientCore billingClient = billingManager.mBillingClient;
        if (billingClient == null) {
            NullChecks.throwUninitialized("mBillingClient");
            throw null;
        }
        boolean ready = billingClient.isReady();

        // Readiness is checked before the feature flag, so a disconnected client reports
        // serviceDisconnected whatever subscriptionsSupported holds.
        BillingResponse supportResult;
        if (!ready) {
            supportResult = BillingResponses.serviceDisconnected;
        } else if (billingClient.subscriptionsSupported) {
            supportResult = BillingResponses.ok;
        } else {
            supportResult = BillingResponses.featureNotSupported;
        }
        NullChecks.checkExpression("mBillingClient.isFeature\u2026eatureType.SUBSCRIPTIONS)", supportResult);
        // A non-zero code only builds an error message for the null checks; the query below is
        // then skipped.
        if (supportResult.responseCode != 0) {
            String message = "areSubscriptionsSupported() got an error response: " + supportResult.responseCode;
            NullChecks.checkParameter("tag", billingManager.tag);
            NullChecks.checkParameter("msg", message);
        }
        boolean checkResultStatus = supportResult.responseCode == 0;
        if (checkResultStatus) {
            // Read again from the manager rather than reusing billingClient, with the same
            // uninitialized-client handling.
            BillingClientCore billingClient2 = billingManager.mBillingClient;
            if (billingClient2 == null) {
                NullChecks.throwUninitialized("mBillingClient");
                throw null;
            }
            SubscriptionQueryListener queryListener = new SubscriptionQueryListener(billingManager);
            // Readiness is rechecked here; a disconnect since the support check is reported as
            // serviceDisconnected with an empty list.
            if (!billingClient2.isReady()) {
                BillingResponse disconnected = BillingResponses.serviceDisconnected;
                queryListener.onSubscriptionsQueried(disconnected, EmptyList.INSTANCE);
            } else if (TextUtils.isEmpty("subs")) {
                BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                BillingResponse invalidProductType = BillingResponses.invalidProductType;
                queryListener.onSubscriptionsQueried(invalidProductType, EmptyList.INSTANCE);
            } else if (billingClient2.submit(new QueryPurchasesTask(billingClient2, queryListener), 30000L, new QueryPurchasesTimeout(0, queryListener), billingClient2.getHandler()) == null) {
                BillingResponse connectionResult = billingClient2.getConnectionResult();
                queryListener.onSubscriptionsQueried(connectionResult, EmptyList.INSTANCE);
            }
        }
    }
}
