package billing;

import billingapi.BillingResponse;

import checks.NullChecks;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionQueryListener {
    public final PremiumStatus manager;

    public SubscriptionQueryListener(PremiumStatus premiumStatus) {
        this.manager = premiumStatus;
    }

    public final void onSubscriptionsQueried(BillingResponse billingResult, List list) {
        PremiumStatus premiumStatus = this.manager;
        NullChecks.checkParameter("this$0", premiumStatus);
        NullChecks.checkParameter("billingResult", billingResult);
        NullChecks.checkParameter("list", list);

        String resultMessage = "Querying subscriptions result code: " + billingResult.responseCode;
        NullChecks.checkParameter("tag", premiumStatus.tag);
        NullChecks.checkParameter("msg", resultMessage);

        String sizeMessage = "Querying subscriptions size: " + list.size();

        NullChecks.checkParameter("msg", sizeMessage);
        if (billingResult.responseCode != 0) {
            String str = "Billing client was null or result code (" + billingResult.responseCode + ") was bad - quitting";
            NullChecks.checkParameter("msg", str);
        } else {
            premiumStatus.activePurchases.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                premiumStatus.handlePurchase(purchase);
            }
            premiumStatus.billingRepository.onPremiumChanged();
        }
    }
}
