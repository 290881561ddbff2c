// Stand-in for the Play billing client's fixed billing results.
package billingapi;

public final class BillingResponses {
    public static final BillingResponse ok = new BillingResponse(0, "");
    public static final BillingResponse notPaid = new BillingResponse(1, "The purchase was not paid.");
    public static final BillingResponse serviceDisconnected = new BillingResponse(-1, "Service disconnected.");
    public static final BillingResponse featureNotSupported = new BillingResponse(-2, "Feature not supported.");
    public static final BillingResponse invalidPurchaseToken = new BillingResponse(5, "Invalid purchase token.");
    public static final BillingResponse invalidProductType = new BillingResponse(5, "Invalid product type.");
    public static final BillingResponse acknowledgeNotSupported = new BillingResponse(-2, "Acknowledge not supported.");
}
