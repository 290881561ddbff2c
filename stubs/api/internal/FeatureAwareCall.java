// Stand-in for a Play services API client internal (call that checks required features).
package api.internal;

public abstract class FeatureAwareCall extends BaseApiCall {
    public FeatureAwareCall(int callType) { super(callType); }
    public abstract boolean canRunOn(ConnectionClient client);
    public abstract com.google.android.gms.common.Feature[] getRequiredFeatures(ConnectionClient client);
}
