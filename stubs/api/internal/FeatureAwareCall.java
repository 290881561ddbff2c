// Stand-in for a Play services API client internal (call that checks required features).
package api.internal;

public abstract class FeatureAwareCall extends BaseApiCall {
    public FeatureAwareCall(int type) { super(type); }
    public abstract boolean canRunOn(ConnectionClient c);
    public abstract common.ApiFeature[] getRequiredFeatures(ConnectionClient c);
}
