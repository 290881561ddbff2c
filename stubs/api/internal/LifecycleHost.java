// Stand-in for a Play services API client internal (LifecycleFragment host).
package api.internal;

public interface LifecycleHost { void addCallback(LifecycleCallback callback); }
