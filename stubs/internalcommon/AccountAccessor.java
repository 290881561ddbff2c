// Stand-in for the Play services IAccountAccessor.
package internalcommon;

public interface AccountAccessor {
    class Stub { public static int marker; }
}
