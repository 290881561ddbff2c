/*
 * Starts a purchase flow for one subscription product on the given activity. Index -1 selects the
 * manager's yearly product and index 0 the monthly one. Any other index, or a selected product
 * that is still null, starts nothing. The chosen product's SkuDetails is wrapped in a one-item
 * list, built into FlowParams and passed to the manager's billing client.
 */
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
    public final BillingManager billingManager;
    public final int index;

    public BillingFlowLauncher(int index, FragmentActivity fragmentActivity, BillingManager billingManager) {
        this.index = index;
        this.billingManager = billingManager;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NullChecks.checkParameter("this$0", billingManager);
        NullChecks.checkParameter("$activity", activity);
        if (index == -1) {
            if (billingManager.yearlyProduct != null) {
                FlowParams.Builder builder = new FlowParams.Builder();

                StoreProduct yearlyProduct = billingManager.yearlyProduct;
                // The product was null-tested just above; its skuDetails may still be null and is
                // checked on its own.
                NullChecks.checkNotNull(yearlyProduct);
                SkuDetails skuDetails = yearlyProduct.skuDetails;
                NullChecks.checkNotNull(skuDetails);
                ArrayList skuList = new ArrayList();

                // FlowParams carry exactly one SkuDetails: the selected product's.
                skuList.add(skuDetails);
                builder.skuDetailsList = skuList;
                FlowParams flowParams = builder.build();
                BillingClientCore billingClient = billingManager.mBillingClient;
                // If throwUninitialized returns, throw null still raises a NullPointerException,
                // so launchBillingFlow is never reached with a null client.
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                billingClient.launchBillingFlow(activity, flowParams);
            }
        } else {
            // Index 0 is the only value besides -1 that does anything; values such as 1 or 2 fall
            // through silently.
            if (index == 0 && billingManager.monthlyProduct != null) {
                FlowParams.Builder builder = new FlowParams.Builder();

                StoreProduct monthlyProduct = billingManager.monthlyProduct;
                NullChecks.checkNotNull(monthlyProduct);
                SkuDetails skuDetails = monthlyProduct.skuDetails;
                NullChecks.checkNotNull(skuDetails);
                ArrayList skuList = new ArrayList();
                skuList.add(skuDetails);

                builder.skuDetailsList = skuList;
                FlowParams flowParams = builder.build();
                BillingClientCore billingClient = billingManager.mBillingClient;
                // Same uninitialized-client handling as the yearly branch.
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
