// Stand-in for the Play services IAccountAccessor proxy.
package internalcommon;

public class AccountAccessorProxy implements AccountAccessor {
    public AccountAccessorProxy(android.os.IBinder binder) {}
}
