// Stand-in for the Play services sign-in defaults.
package signin;

public class SignInDefaults { public static com.google.android.gms.common.api.Api.AbstractClientBuilder defaultFactory; }
