package m9;

import java.util.Locale;

/** Text helpers for the Java sources. */
public final class h {
    /** Whether {@code text} contains {@code other}, ignoring case. */
    public static boolean G(String text, String other) {
        return text.toLowerCase(Locale.ROOT).contains(other.toLowerCase(Locale.ROOT));
    }
}
