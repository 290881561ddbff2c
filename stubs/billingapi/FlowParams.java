// Stand-in for the Play billing client's BillingFlowParams.
package billingapi;

import java.util.ArrayList;

public final class FlowParams {
    public final ArrayList skuDetailsList;

    FlowParams(ArrayList skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }

    public static final class Builder {
        public ArrayList skuDetailsList;

        /**
         * Builds without SKU details; the real builder throws.
         */
        public FlowParams build() {
            return new FlowParams(skuDetailsList);
        }
    }
}
