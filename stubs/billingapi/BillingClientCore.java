// Stand-in for the Play billing client: a store that sells from catalogue.json and answers every purchase unpaid.
package billingapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientCore {
    /** Purchases the store holds; only a test's own call adds one. */
    public static final List<Purchase> purchases = new ArrayList<>();

    public boolean subscriptionsSupported = true;
    public boolean acknowledgeSupported = true;
    private final ListResultListener purchasesUpdated;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClientCore(Context context, ListResultListener purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    public void startConnection(SetupListener listener) {
        ready = true;
        listener.onSetupFinished(BillingResponses.ok);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResponse getConnectionResult() {
        return ready ? BillingResponses.ok : BillingResponses.serviceDisconnected;
    }

    /** Runs a request now and hands back its finished future. */
    public Future<?> submit(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs the task at once on the calling thread and ignores the time-out, onTimeout and
        // handler, unlike the real client's background executor.
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public void querySkuDetails(String type, List<String> skus, ListResultListener listener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        // Answers from a bundled catalogue.json resource instead of querying the Play Store.
        try (InputStream in = BillingClientCore.class.getResourceAsStream("catalogue.json")) {
            JSONArray catalogue = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject product = catalogue.getJSONObject(i);
                if (product.getString("type").equals(type) && skus.contains(product.getString("productId"))) {
                    found.add(new SkuDetails(product.toString()));
                }
            }
        } catch (Exception e) {
            listener.onResult(new BillingResponse(6, e.toString()), null);
            return;
        }
        listener.onResult(BillingResponses.ok, found);
    }

    public ArrayList<Purchase> queryPurchases(String type) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.json.optString("type").equals(type)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** Every purchase flow ends unpaid. */
    public BillingResponse launchBillingFlow(Activity activity, FlowParams params) {
        // Opens no Play purchase screen; the listener gets code 1 at once.
        purchasesUpdated.onResult(BillingResponses.notPaid, null);
        return BillingResponses.ok;
    }

    public interface SetupListener {
        void onSetupFinished(BillingResponse response);
    }
}
