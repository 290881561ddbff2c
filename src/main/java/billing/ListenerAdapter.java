package billing;

import android.database.Cursor;
import android.os.Bundle;

import billingapi.BillingResponse;
import billingapi.ListResultListener;

import checks.NullChecks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import encoding.Encoding;
import eventstore.MetricsStore;
import droppedevents.DroppedEvent;

import concurrency.SharedExecutors;

import analytics.EventBuffer;
import connector.AnalyticsListener;
import state.BundleReceiver;
import tasks.PendingTask;
import tasks.TaskCallback;

public final class ListenerAdapter implements ListResultListener, MetricsStore.Transform, BundleReceiver, AnalyticsListener, TaskCallback {
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // billingapi.ListResultListener
    public void onResult(BillingResponse billingResultIAP, ArrayList arrayList) {
        PremiumStatus premiumStatus = (PremiumStatus) this.target;

        String ownerName = "this$0";
        NullChecks.checkParameter(ownerName, premiumStatus);
        String resultName = "billingResultIAP";
        NullChecks.checkParameter(resultName, billingResultIAP);
        if (billingResultIAP.responseCode == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                String optString = skuDetails.b.optString("productId");
                String skuName = "skuDetails.sku";
                NullChecks.checkExpression(skuName, optString);
                String optString2 = skuDetails.b.optString("price");
                String priceName = "skuDetails.price";
                NullChecks.checkExpression(priceName, optString2);
                String skuMessage = "querySkuDetailsAsync sku - ".concat(optString);
                String tag = premiumStatus.tag;
                NullChecks.checkParameter("tag", tag);
                NullChecks.checkParameter("msg", skuMessage);
                StringBuilder sb = new StringBuilder();
                String msgName = "msg";
                sb.append("querySkuDetailsAsync sku - ");
                sb.append(optString2);
                NullChecks.checkParameter(msgName, sb.toString());
                RewardTask rewardTask = new RewardTask(skuDetails);
                premiumStatus.billingTipArray.add(rewardTask);
            }
        }
    }

    @Override // eventstore.MetricsStore.Transform
    public Object apply(Object obj) {
        MetricsStore metricsStore = (MetricsStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = MetricsStore.ENCODING;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            metricsStore.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override // state.BundleReceiver
    public void receive(Bundle bundle) {
        ((EventBuffer) this.target).receiver.deliver(bundle);
    }

    @Override // tasks.TaskCallback
    public Object onTaskDone(PendingTask task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = SharedExecutors.DEFAULT;
        countDownLatch.countDown();
        return null;
    }
}
