// Stand-in for a Play services API client internal (connection of one API client).
package api.internal;

public class ConnectionClient {
    public api.ApiSpec.Client apiClient;
    public java.util.Map listeners;
    public void handleConnected() {}
    public void handleSuspended(int cause) {}
}
