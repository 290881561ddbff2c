// Stand-in for the Play billing client's acknowledge request: marks the store's purchase acknowledged.
package billingapi;

import billing.AcknowledgeResultLogger;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable<Object> {
    private final AcknowledgeParams params;
    private final AcknowledgeResultLogger logger;

    public AcknowledgeTask(BillingClientCore client, AcknowledgeParams params, AcknowledgeResultLogger logger) {
        this.params = params;
        this.logger = logger;
    }

    @Override
    public Object call() throws Exception {
        // Marks matching local purchases acknowledged and reports OK even if none match, unlike
        // Play.
        for (Purchase purchase : BillingClientCore.purchases) {
            if (params.purchaseToken.equals(purchase.getPurchaseToken())) {
                purchase.json.put("acknowledged", true);
            }
        }
        logger.logAcknowledgeResult(BillingResponses.ok);
        return null;
    }
}
