// Stand-in for Kotlin's ResultKt.createFailure.
package failures;

/**
 * Null here; Kotlin wraps the exception in a failure value.
 */
public class Failures { public static Object createFailure(Throwable exception) { return null; } }
