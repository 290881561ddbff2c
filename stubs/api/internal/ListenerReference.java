// Stand-in for a Play services API client internal (ListenerHolder).
package api.internal;

public class ListenerReference {
    public Object target;
    public Key key;
    public static class Key {}
}
