// Stand-in for the Play billing client's acknowledge time-out.
package billingapi;

import billing.AcknowledgeResultLogger;

public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeResultLogger logger;

    public AcknowledgeTimeout(int kind, AcknowledgeResultLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.logAcknowledgeResult(BillingResponses.serviceDisconnected);
    }
}
