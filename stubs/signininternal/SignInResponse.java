// Stand-in for the Play services SignInResponse.
package signininternal;

public class SignInResponse {
    public com.google.android.gms.common.ConnectionResult result;
    public internalcommon.AccountResolution resolution;
}
