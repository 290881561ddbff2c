// Stand-in for the Play services GoogleApiClient.
package api;

public class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended(int cause);
    }
}
