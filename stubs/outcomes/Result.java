// Stand-in for Kotlin's Result.
package outcomes;

/**
 * Always null; Kotlin gives the failure's exception.
 */
public class Result { public static Throwable exceptionOrNull(Object result) { return null; } }
