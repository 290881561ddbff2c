// Stand-in for the Play services ApiException.
package api;

public class StatusException extends Exception {
    public StatusException(com.google.android.gms.common.api.Status status) {}
}
