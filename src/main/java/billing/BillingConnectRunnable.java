package billing;

import androidx.appcompat.widget.q1_2;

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

        premiumStatus.billingRepository.onConnectionStarted();

        String str="tag";
        NullChecks.checkParameter(str, premiumStatus.tag);
        premiumStatus.runTask(new q1_2(1, premiumStatus));
        premiumStatus.runTask(new SubscriptionSupportChecker(premiumStatus));
    }
}
