// Stand-in for the Play services ResolveAccountResponse.
package internalcommon;

public class AccountResolution {
    public com.google.android.gms.common.ConnectionResult result;
    public android.os.IBinder accessorBinder;
}
