/*
 * Abstract BaseClient subtype with no state or behavior of its own; its constructor forwards every
 * argument unchanged to BaseClient.
 */
package ads;

import android.content.Context;
import android.os.Looper;

import gmsclient.BaseClient;

public abstract class AdsClient extends BaseClient {

    public AdsClient(Context context, Looper looper, int clientId, BaseClient.ConnectedCallback connectedCallback, BaseClient.FailedCallback failedCallback) {
        super(context, looper, clientId, connectedCallback, failedCallback);
    }
}
