// Stand-in for a Play services API client internal (RegisterListenerMethod).
package api.internal;

public class RegisterMethod {
    public ListenerReference listener;
    public boolean autoResolve;
    public common.ApiFeature[] features;
}
