// Stand-in for the Play billing client's Purchase: a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final int PURCHASED = 1;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String getProductId() {
        return c.optString("productId");
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState", PURCHASED);
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", false);
    }
}
