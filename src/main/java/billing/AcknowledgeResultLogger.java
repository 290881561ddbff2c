package billing;

import billingapi.BillingResponse;

import checks.NullChecks;

public final class AcknowledgeResultLogger {
    public final PremiumStatus manager;

    public AcknowledgeResultLogger(PremiumStatus premiumStatus) {
        this.manager = premiumStatus;
    }

    public final void logAcknowledgeResult(BillingResponse billingResult) {

        PremiumStatus premiumStatus=this.manager;

        String type="this$0";

        NullChecks.checkParameter(type, premiumStatus);
        String code="billingResult";

        NullChecks.checkParameter(code, billingResult);


        String str = "product onAcknowledgePurchaseResponse [" + billingResult.responseCode + "] [" + billingResult.debugMessage + "]";
        NullChecks.checkParameter("tag", premiumStatus.tag);

        NullChecks.checkParameter("msg", str);
    }
}
