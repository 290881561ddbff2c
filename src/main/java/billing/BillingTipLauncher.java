/*
 * Starts a purchase flow for one tip product, chosen by a one-based index into the manager's
 * tipProducts list. Nothing happens when the list is empty or the chosen product has no
 * SkuDetails.
 */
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
    public final BillingManager billingManager;
    public final int index;

    public BillingTipLauncher(int index, FragmentActivity fragmentActivity, BillingManager billingManager) {
        this.billingManager = billingManager;
        this.index = index;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NullChecks.checkParameter("this$0", billingManager);
        NullChecks.checkParameter("$activity", activity);
        ArrayList tipProducts = billingManager.tipProducts;
        if (!tipProducts.isEmpty()) {
            // The index is one-based, so index 1 reads element 0. Index 0, or an index above the
            // list size, throws IndexOutOfBoundsException, because only emptiness is checked.
            Object tip = tipProducts.get(this.index - 1);
            NullChecks.checkExpression("billingTipArray[type]", tip);
            SkuDetails skuDetails = ((StoreProduct) tip).skuDetails;
            if (skuDetails != null) {
                FlowParams.Builder builder = new FlowParams.Builder();

                ArrayList skuList = new ArrayList();
                // A single-item list, since FlowParams takes its SkuDetails as a list.
                skuList.add(skuDetails);
                builder.skuDetailsList = skuList;
                FlowParams flowParams = builder.build();
                BillingClientCore billingClient = billingManager.mBillingClient;
                // A null client never reaches launchBillingFlow: throw null raises a
                // NullPointerException if throwUninitialized returns.
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
