// Stand-in for a Play services API client internal (GoogleApiManager's connection progress callbacks of one client).
package api.internal;

public class ConnectionProgressCallbacks implements SignInResultHandler {
    public internalcommon.AccountAccessor accountAccessor;
    public java.util.Set scopes;
    public boolean serviceRequested;
    public api.ApiSpec.Client apiClient;
    public void reportFailure(com.google.android.gms.common.ConnectionResult outcome) {}
}
