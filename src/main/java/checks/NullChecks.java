/*
 * Each check returns normally for a non-null value and otherwise throws NullPointerException, with
 * a message naming the parameter or expression. throwUninitialized always throws
 * IllegalStateException for a lateinit property read before it was assigned.
 */
package checks;

/** Null checks of the kind the Kotlin compiler inserts, for the Java sources. */
public final class NullChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Throws with no message at all.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
