// Stand-in for a Play services API client internal (built UnregisterListenerMethod).
package api.internal;

public class DetailFragment { public ListenerHolder.Builder builder; }
