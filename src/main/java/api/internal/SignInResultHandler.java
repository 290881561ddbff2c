/*
 * Marker interface with no methods; its users cast it to ConnectionProgressCallbacks before
 * calling it.
 */
package api.internal;

public interface SignInResultHandler {}
