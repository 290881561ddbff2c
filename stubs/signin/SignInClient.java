// Stand-in for the Play services SignInClient.
package signin;

public interface SignInClient {
    void disconnect();
    void signIn(signininternal.SignInCallbacksBase callbacks);
}
