/*
 * Wraps the billing client. Construction creates the client and queues a connect task through
 * runOrQueue. That method runs a task at once when connected; otherwise it starts a connection and
 * runs the task only after a response code of 0. querySkuDetails fills the subscription and tip
 * products. handlePurchase and onPurchasesResult turn store purchases into activePurchases, which
 * isPremium reads, and report back through the Listener. release ends the connection and clears
 * the ready flag, so later tasks reconnect.
 */
package billing

import android.app.Activity
import android.content.Context
import billingapi.BillingClientCore
import billingapi.BillingResponse
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** The billing manager: connects the store, queries its products and purchases, and buys. */
class BillingManager(context: Context, @JvmField val listener: Listener) {
    interface Listener {
        fun onPurchaseStarted()
        fun onPurchaseCompleted()
        fun onPurchaseFailed()
        fun onPremiumChanged()
        fun onBillingReady()
    }

    fun interface Action : Runnable

    @JvmField val tag = "BillingManager"
    /**
     * A lateinit var, so the client can be replaced after construction.
     */
    lateinit var mBillingClient: BillingClientCore
    @JvmField val activePurchases = ArrayList<Purchase>()
    @JvmField val tipProducts = ArrayList<StoreProduct>()
    @JvmField var monthlyProduct: StoreProduct? = null
    @JvmField var yearlyProduct: StoreProduct? = null
    var isReady = false
        private set

    init {
        mBillingClient = BillingClientCore(context, PurchaseCallbackAdapter(this))
        runOrQueue(BillingConnectRunnable(this))
    }

    /** Runs [task] now when connected, else once the connection is made. */
    fun runOrQueue(task: Runnable) {
        if (isReady) {
            task.run()
            return
        }
        // Each call made while not ready starts its own connection. With a non-zero response code
        // the task is dropped, not retried.
        mBillingClient.startConnection { response ->
            if (response.responseCode == 0) {
                isReady = true
                task.run()
            }
        }
    }

    /** Queries the subscriptions and the developer tips. */
    fun querySkuDetails() {
        mBillingClient.querySkuDetails("subs", listOf(MONTHLY, YEARLY)) { response, list ->
            if (response.responseCode == 0) {
                // A null list counts as empty, and elements that are not SkuDetails are skipped.
                for (details in list.orEmpty().filterIsInstance<SkuDetails>()) {
                    if (details.sku == MONTHLY) monthlyProduct = StoreProduct(details)
                    if (details.sku == YEARLY) yearlyProduct = StoreProduct(details)
                }
            }
        }
        // Cleared before the asynchronous tip query, so its answer refills the list rather than
        // adding to stale entries.
        tipProducts.clear()
        mBillingClient.querySkuDetails("inapp", TIPS, ListenerAdapter(this))
    }

    /** Keeps a paid subscription and acknowledges a purchase not yet acknowledged. */
    fun handlePurchase(purchase: Purchase) {
        // Any purchase not in the PURCHASED state is ignored entirely.
        if (purchase.purchaseState != Purchase.PURCHASED) return
        // Only the two subscriptions are kept for premium; tips are acknowledged but not kept.
        if (purchase.productId == MONTHLY || purchase.productId == YEARLY) activePurchases.add(purchase)
        // The acknowledgment waits for a connection if the client is not ready yet.
        if (!purchase.isAcknowledged) runOrQueue(PurchaseTaskRunnable(purchase, 0, this))
    }

    /**
     * Premium means at least one kept subscription; the activity argument is not read.
     */
    fun isPremium(activity: Activity): Boolean = activePurchases.isNotEmpty()

    fun release() {
        mBillingClient.endConnection()
        isReady = false
    }

    companion object {
        const val MONTHLY = "premium_monthly"
        const val YEARLY = "premium_yearly"
        val TIPS = listOf("tip_1", "tip_2", "tip_3", "tip_4", "tip_5")

        /** The store's answer to a purchase flow. */
        @JvmStatic
        fun onPurchasesResult(billingManager: BillingManager, response: BillingResponse, purchases: ArrayList<*>?) {
            // A response code of 0 with a null purchase list still reports a failure.
            if (response.responseCode == 0 && purchases != null) {
                purchases.filterIsInstance<Purchase>().forEach { billingManager.handlePurchase(it) }
                billingManager.listener.onPurchaseCompleted()
                billingManager.listener.onPremiumChanged()
            } else {
                billingManager.listener.onPurchaseFailed()
            }
        }
    }
}
