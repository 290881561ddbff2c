// Stand-in for the Play services sign-in defaults.
package signin;

public class SignInDefaults { public static SignInClientFactory defaultFactory; }
