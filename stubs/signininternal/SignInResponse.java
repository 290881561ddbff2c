// Stand-in for the Play services SignInResponse.
package signininternal;

public class SignInResponse {
    public common.ConnectionOutcome result;
    public internalcommon.AccountResolution resolution;
}
