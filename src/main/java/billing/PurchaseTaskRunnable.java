/*
 * Runnable whose kind picks one of two jobs. Kind 0 acknowledges a Purchase through the manager's
 * billing client, reporting each refusal before or at submission to an AcknowledgeResultLogger
 * with a matching response. Any other kind asks a MetricCollector for a reading at the given
 * TimePoint and keeps it when one is produced.
 */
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

import perf.MetricCollector;
import perfdata.MetricReading;
import perftime.TimePoint;

public final class PurchaseTaskRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * Payload and owner are typed per kind: a Purchase and a BillingManager for 0, otherwise a
     * MetricCollector and a TimePoint. A mismatch fails the cast in run.
     */
    public PurchaseTaskRunnable(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                Purchase purchase = (Purchase) payload;
                BillingManager billingManager = (BillingManager) owner;
                NullChecks.checkParameter("$purchase", purchase);
                NullChecks.checkParameter("this$0", billingManager);
                String purchaseToken = purchase.getPurchaseToken();
                // A null token throws before the client is looked at; an empty one passes here and
                // is reported further down as invalid.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = purchaseToken;
                BillingClientCore billingClient = billingManager.mBillingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                AcknowledgeResultLogger ackLogger = new AcknowledgeResultLogger(billingManager);
                // Checks run in a fixed order and only the first failing one is reported:
                // disconnected client, then empty token, then acknowledge not supported.
                if (!billingClient.isReady()) {
                    ackLogger.logAcknowledgeResult(BillingResponses.serviceDisconnected);
                    return;
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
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
                MetricCollector collector = (MetricCollector) payload;
                TimePoint timePoint = (TimePoint) owner;

                MetricReading reading = collector.collect(timePoint);
                // A null reading is dropped rather than added to readings.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
