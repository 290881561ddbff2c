// Stand-in for the Play services Preconditions.
package internalcommon;

public class Checks { public static void checkNotNull(Object reference) {} }
