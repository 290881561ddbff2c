package billing;

import checks.NullChecks;

public final class BillingConnectRunnable implements Runnable {
    public final PremiumStatus manager;

    public BillingConnectRunnable(PremiumStatus premiumStatus) {
        this.manager = premiumStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PremiumStatus premiumStatus = this.manager;
        NullChecks.checkParameter("this$0", premiumStatus);

        premiumStatus.billingRepository.onBillingReady();

        String str="tag";
        NullChecks.checkParameter(str, premiumStatus.tag);
        premiumStatus.runOrQueue(premiumStatus::querySkuDetails);
        premiumStatus.runOrQueue(new SubscriptionSupportChecker(premiumStatus));
    }
}
