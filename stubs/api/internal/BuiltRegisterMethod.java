// Stand-in for a Play services API client internal (built RegisterListenerMethod).
package api.internal;

public class BuiltRegisterMethod extends RegisterMethod { public ListenerHolder.Builder builder; }
