// Stand-in for a Play services API client internal (GoogleApiManager's client connection).
package api.internal;

public class ApiManager implements SignInResultHandler {
    public internalcommon.AccountAccessor accountAccessor;
    public java.util.Set scopes;
    public boolean serviceRequested;
    public api.ApiSpec.Client apiClient;
    public void reportFailure(common.ConnectionOutcome o) {}
}
