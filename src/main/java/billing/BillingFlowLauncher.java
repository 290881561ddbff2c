package billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import billingapi.BillingClientCore;
import billingapi.FlowParams;

import checks.NullChecks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingFlowLauncher implements Runnable {
    public final Activity activity;
    public final PremiumStatus manager;
    public final int index;

    public BillingFlowLauncher(int index, FragmentActivity fragmentActivity, PremiumStatus premiumStatus) {
        this.index = index;
        this.manager = premiumStatus;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity changeLog = this.activity;
        PremiumStatus premiumStatus = this.manager;
        NullChecks.checkParameter("this$0", premiumStatus);
        NullChecks.checkParameter("$activity", changeLog);
        int index = this.index;
        if (index == -1) {
            if (premiumStatus.yearlyProduct != null) {
                FlowParams.Builder builder = new FlowParams.Builder();

                RewardTask StandardDestination = premiumStatus.yearlyProduct;
                NullChecks.checkNotNull(StandardDestination);
                SkuDetails skuDetails = StandardDestination.skuDetails;
                NullChecks.checkNotNull(skuDetails);
                ArrayList skuList = new ArrayList();

                skuList.add(skuDetails);
                builder.skuDetailsList = skuList;
                FlowParams flowParams = builder.build();
                BillingClientCore billingClient = premiumStatus.mBillingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                billingClient.launchBillingFlow(changeLog, flowParams);
            }
        } else {
            if (index == 0 && premiumStatus.monthlyProduct != null) {
                FlowParams.Builder BottomNavItem = new FlowParams.Builder();

                RewardTask FrightConfig = premiumStatus.monthlyProduct;
                NullChecks.checkNotNull(FrightConfig);
                SkuDetails skuDetails = FrightConfig.skuDetails;
                NullChecks.checkNotNull(skuDetails);
                ArrayList skuList = new ArrayList();
                skuList.add(skuDetails);

                BottomNavItem.skuDetailsList = skuList;
                FlowParams flowParams = BottomNavItem.build();
                BillingClientCore billingClient = premiumStatus.mBillingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                billingClient.launchBillingFlow(changeLog, flowParams);
            }
        }
    }
}
