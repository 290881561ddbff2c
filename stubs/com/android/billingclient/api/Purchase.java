// Stand-in for the Play billing client's Purchase: a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final int PURCHASED = 1;
    public final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        // Returns the raw value; the real class maps 4 to PENDING, others to PURCHASED.
        return json.optInt("purchaseState", PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }
}
