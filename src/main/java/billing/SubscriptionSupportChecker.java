package billing;

import android.text.TextUtils;

import billingapi.BillingClientCore;
import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.QueryPurchasesTask;
import billingapi.QueryPurchasesTimeout;

import billinginternal.BillingLogger;
import billinginternal.EmptyList;
import billinginternal.ListIteratorBase;
import billinginternal.ListIterators;

import checks.NullChecks;

public final class SubscriptionSupportChecker implements Runnable {
    public final PremiumStatus manager;

    public SubscriptionSupportChecker(PremiumStatus premiumStatus) {
        this.manager = premiumStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PremiumStatus premiumStatus = this.manager;
        NullChecks.checkParameter("this$0", premiumStatus);
        BillingClientCore billingClient = premiumStatus.mBillingClient;
        if (billingClient == null) {
            NullChecks.throwUninitialized("mBillingClient");
            throw null;
        }
        boolean subscription = billingClient.isReady();

        BillingResponse ConnectedFactory;
        if (!subscription) {
            ConnectedFactory = BillingResponses.serviceDisconnected;
        } else if (billingClient.subscriptionsSupported) {
            ConnectedFactory = BillingResponses.ok;
        } else {
            ConnectedFactory = BillingResponses.featureNotSupported;
        }
        NullChecks.checkExpression("mBillingClient.isFeature\u2026eatureType.SUBSCRIPTIONS)", ConnectedFactory);
        if (ConnectedFactory.responseCode != 0) {
            String message = "areSubscriptionsSupported() got an error response: " + ConnectedFactory.responseCode;
            NullChecks.checkParameter("tag", premiumStatus.tag);
            NullChecks.checkParameter("msg", message);
        }
        boolean checkResultStatus = ConnectedFactory.responseCode == 0;
        if (checkResultStatus) {
            BillingClientCore billingClient2 = premiumStatus.mBillingClient;
            if (billingClient2 == null) {
                NullChecks.throwUninitialized("mBillingClient");
                throw null;
            }
            SubscriptionQueryListener queryListener = new SubscriptionQueryListener(premiumStatus);
            if (!billingClient2.isReady()) {
                BillingResponse disconnected = BillingResponses.serviceDisconnected;
                ListIteratorBase UnmodifiableListIterator2 = ListIterators.EMPTY;
                queryListener.onSubscriptionsQueried(disconnected, EmptyList.INSTANCE);
            } else if (TextUtils.isEmpty("subs")) {
                BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                BillingResponse EMPTY_LIST = BillingResponses.invalidProductType;
                ListIteratorBase UnmodifiableListIterator3 = ListIterators.EMPTY;
                queryListener.onSubscriptionsQueried(EMPTY_LIST, EmptyList.INSTANCE);
            } else if (billingClient2.submit(new QueryPurchasesTask(billingClient2, queryListener), 30000L, new QueryPurchasesTimeout(0, queryListener), billingClient2.getHandler()) == null) {
                BillingResponse connectionResult = billingClient2.getConnectionResult();
                ListIteratorBase UnmodifiableListIterator = ListIterators.EMPTY;
                queryListener.onSubscriptionsQueried(connectionResult, EmptyList.INSTANCE);
            }
        }
    }
}
