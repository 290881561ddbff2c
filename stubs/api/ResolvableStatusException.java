// Stand-in for the Play services ResolvableApiException.
package api;

public class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(com.google.android.gms.common.api.Status status) { super(status); }
}
