// Stand-in for the Play services IAccountAccessor.
package internalcommon;

public interface AccountAccessor {}
