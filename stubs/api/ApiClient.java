// Stand-in for the Play services GoogleApiClient.
package api;

public class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended(int cause);
    }
    public interface ConnectionFailedListener { void onConnectionFailed(com.google.android.gms.common.ConnectionResult outcome); }
}
