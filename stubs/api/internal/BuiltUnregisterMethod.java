// Stand-in for a Play services API client internal (built UnregisterListenerMethod).
package api.internal;

public class BuiltUnregisterMethod { public ListenerHolder.Builder builder; }
