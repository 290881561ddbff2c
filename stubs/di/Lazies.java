// Stand-in for a library's internal dagger DoubleCheck.
package di;

/**
 * Gives null, unlike Dagger's DoubleCheck.lazy, which returns a Lazy.
 */
public class Lazies { public static Lazy lazy(Provider provider) { return null; } }
