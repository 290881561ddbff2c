package billing

/** An activity that holds the billing manager. */
interface BillingProvider {
    /**
     * Callers must handle null, since there may be no manager.
     */
    fun getBillingManager(): BillingManager?
}
