package g9;

import checks.NullChecks;

import java.util.Objects;

/** The null checks under their compiled names; {@link NullChecks} holds them. */
public final class e_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void b(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        NullChecks.checkExpression(expression, value);
    }

    public static void e(String name, Object value) {
        NullChecks.checkParameter(name, value);
    }

    public static void h(String name) {
        NullChecks.throwUninitialized(name);
    }
}
