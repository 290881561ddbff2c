// Stand-in for the Play billing client's AcknowledgePurchaseParams.
package billingapi;

public final class AcknowledgeParams {
    public String purchaseToken;
}
