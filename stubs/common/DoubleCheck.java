// Stand-in for Play Core's internal dagger DoubleCheck.
package common;

/**
 * Gives null; Dagger's DoubleCheck.lazy returns a caching Lazy.
 */
public class DoubleCheck { public static Lazy lazy(Provider p) { return null; } }
