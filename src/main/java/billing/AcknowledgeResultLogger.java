/*
 * Callback for an acknowledge result. It formats the response code and debug message into one
 * text; code 7 with message "x" gives "product onAcknowledgePurchaseResponse [7] [x]". The
 * manager, result, tag and text are then only passed to NullChecks.checkParameter.
 */
package billing;

import billingapi.BillingResponse;

import checks.NullChecks;

public final class AcknowledgeResultLogger {
    public final BillingManager billingManager;

    public AcknowledgeResultLogger(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public final void logAcknowledgeResult(BillingResponse billingResult) {
        NullChecks.checkParameter("this$0", billingManager);
        NullChecks.checkParameter("billingResult", billingResult);

        String message = "product onAcknowledgePurchaseResponse [" + billingResult.responseCode + "] [" + billingResult.debugMessage + "]";
        NullChecks.checkParameter("tag", billingManager.tag);
        NullChecks.checkParameter("msg", message);
    }
}
