// Stand-in for a library's internal null check (Preconditions).
package util;

/**
 * Never throws here, unlike Preconditions, which throws on null.
 */
public class Checks { public static void checkNotNull(Object reference) {} }
