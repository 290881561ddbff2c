// Stand-in for a Play services API client internal (registered listener with its register/unregister methods).
package api.internal;

public class ListenerHolder {
    public RegisterMethod registration;
    public Object unregistration;
    public static class Builder { public TaskMethod.Call registerCall, unregisterCall; }
}
