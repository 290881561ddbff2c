package billing

import com.android.billingclient.api.SkuDetails

/** A product of the store: a subscription or a developer tip. */
class StoreProduct(@JvmField val skuDetails: SkuDetails?) {
    /**
     * Missing details give empty strings, never null.
     */
    val price: String get() = skuDetails?.price ?: ""
    val subtitle: String get() = skuDetails?.description ?: ""
}
