// Stand-in for the Play services ResolveAccountResponse.
package internalcommon;

public class AccountResolution {
    public common.ConnectionOutcome result;
    public android.os.IBinder accessorBinder;
}
