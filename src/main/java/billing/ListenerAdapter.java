/*
 * Implements four unrelated callback interfaces over one target object, each method casting the
 * target to the type it needs. SKU results use a BillingManager, cursor rows a MetricsStore,
 * bundles an EventBuffer, and task completion a CountDownLatch. An instance only works for the
 * interface matching the object it was built with; any other call fails its cast with
 * ClassCastException.
 */
package billing;

import android.database.Cursor;
import android.os.Bundle;

import billingapi.BillingResponse;
import billingapi.ListResultListener;

import checks.NullChecks;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import eventstore.MetricsStore;
import droppedevents.DroppedEvent;

import analytics.EventBuffer;
import connector.AnalyticsListener;
import state.BundleReceiver;

public final class ListenerAdapter implements ListResultListener, MetricsStore.Transform, BundleReceiver, AnalyticsListener, Continuation {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override // billingapi.ListResultListener
    public void onResult(BillingResponse billingResultIAP, ArrayList arrayList) {
        BillingManager billingManager = (BillingManager) this.target;

        NullChecks.checkParameter("this$0", billingManager);
        NullChecks.checkParameter("billingResultIAP", billingResultIAP);
        // A non-zero response code or a null list adds nothing, leaving tipProducts as it was.
        if (billingResultIAP.responseCode == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                String sku = skuDetails.getSku();
                NullChecks.checkExpression("skuDetails.sku", sku);
                String price = skuDetails.getPrice();
                NullChecks.checkExpression("skuDetails.price", price);
                // Both messages are built and only passed to null checks; the price text reuses
                // the sku message's prefix.
                String skuMessage = "querySkuDetailsAsync sku - ".concat(sku);
                NullChecks.checkParameter("tag", billingManager.tag);
                NullChecks.checkParameter("msg", skuMessage);
                StringBuilder sb = new StringBuilder();
                sb.append("querySkuDetailsAsync sku - ");
                sb.append(price);
                NullChecks.checkParameter("msg", sb.toString());
                StoreProduct product = new StoreProduct(skuDetails);
                // Products are appended without clearing, so each successful result adds to
                // earlier entries, in the order the list delivers them.
                billingManager.tipProducts.add(product);
            }
        }
    }

    @Override // eventstore.MetricsStore.Transform
    public Object apply(Object rows) {
        MetricsStore metricsStore = (MetricsStore) this.target;
        Cursor cursor = (Cursor) rows;
        // Each row gives the dropped count in column 0 and the log source in column 1, and every
        // row is recorded with the max-retries reason. Returns null once the cursor is exhausted.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            metricsStore.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override // state.BundleReceiver
    public void receive(Bundle bundle) {
        ((EventBuffer) this.target).receiver.deliver(bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        // Counts the latch down once per completed task, whatever its outcome; the result is null.
        countDownLatch.countDown();
        return null;
    }
}
