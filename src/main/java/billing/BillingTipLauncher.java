package billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import billingapi.BillingClientCore;
import billingapi.FlowParams;

import checks.NullChecks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingTipLauncher implements Runnable {
    public final Activity activity;
    public final PremiumStatus manager;
    public final int index;

    public BillingTipLauncher(int index, FragmentActivity fragmentActivity, PremiumStatus premiumStatus) {
        this.manager = premiumStatus;
        this.index = index;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PremiumStatus premiumStatus = this.manager;
        NullChecks.checkParameter("this$0", premiumStatus);
        Activity changeLog = this.activity;
        NullChecks.checkParameter("$activity", changeLog);
        ArrayList allPackages = premiumStatus.billingTipArray;
        if (!allPackages.isEmpty()) {
            Object obj = allPackages.get(this.index - 1);
            NullChecks.checkExpression("billingTipArray[type]", obj);
            SkuDetails skuDetails = ((RewardTask) obj).skuDetails;
            if (skuDetails != null) {
                FlowParams.Builder builder = new FlowParams.Builder();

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
        }
    }
}
