package billing

/** An activity that holds the billing manager. */
interface BillingProvider {
    fun getPremiumStatus(): PremiumStatus?
}
