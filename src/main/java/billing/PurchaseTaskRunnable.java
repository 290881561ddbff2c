package billing;

import android.text.TextUtils;

import billingapi.AcknowledgeParams;
import billingapi.AcknowledgeTask;
import billingapi.AcknowledgeTimeout;
import billingapi.BillingClientCore;
import billingapi.BillingResponse;
import billingapi.BillingResponses;

import billinginternal.BillingLogger;

import checks.NullChecks;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import perf.MetricCollector;
import perfdata.MetricReading;
import perflog.PerfLogger;
import perftime.TimePoint;

public final class PurchaseTaskRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public PurchaseTaskRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.payload = obj;
        this.owner = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.owner;
        Object obj2 = this.payload;
        switch (kind) {
            case 0:
                Purchase purchase = (Purchase) obj2;
                PremiumStatus premiumStatus = (PremiumStatus) obj;
                NullChecks.checkParameter("$purchase", purchase);
                NullChecks.checkParameter("this$0", premiumStatus);
                JSONObject json = purchase.c;

                String optString = json.optString("token", json.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = optString;
                BillingClientCore billingClient = premiumStatus.mBillingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                AcknowledgeResultLogger ackLogger = new AcknowledgeResultLogger(premiumStatus);
                String fullName = "BillingClient";
                if (!billingClient.isReady()) {
                    ackLogger.logAcknowledgeResult(BillingResponses.serviceDisconnected);
                    return;
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    BillingLogger.warn(fullName, "Please provide a valid purchase token.");
                    ackLogger.logAcknowledgeResult(BillingResponses.invalidPurchaseToken);
                    return;
                } else if (!billingClient.acknowledgeSupported) {
                    ackLogger.logAcknowledgeResult(BillingResponses.acknowledgeNotSupported);
                    return;
                } else if (billingClient.submit(new AcknowledgeTask(billingClient, params, ackLogger), 30000L, new AcknowledgeTimeout(0, ackLogger), billingClient.getHandler()) == null) {
                    BillingResponse connectionResult = billingClient.getConnectionResult();
                    ackLogger.logAcknowledgeResult(connectionResult);
                    return;
                }
                return;
            default:
                MetricCollector collector = (MetricCollector) obj2;
                TimePoint timePoint = (TimePoint) obj;
                PerfLogger logger = MetricCollector.LOGGER;

                MetricReading reading = collector.collect(timePoint);
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
