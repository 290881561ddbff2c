// Stand-in for the Play services sign-in callbacks stub.
package signininternal;

public abstract class SignInCallbacksBase {}
