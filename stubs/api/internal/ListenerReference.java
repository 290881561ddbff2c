// Stand-in for a Play services API client internal (ListenerHolder).
package api.internal;

public class ListenerReference {
    public Object target;
    public com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey key;
}
