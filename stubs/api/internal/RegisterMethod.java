// Stand-in for a Play services API client internal (RegisterListenerMethod).
package api.internal;

public class RegisterMethod {
    public ListenerReference listener;
    public boolean autoResolve;
    public com.google.android.gms.common.Feature[] features;
}
