package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/** Splitting under the name the setup screens call (kotlin's split with a limit). */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The pieces of text around the delimiters, at most limit of them (0: no limit); the last
     * piece keeps the rest. The flags value is the compiled default-argument mask and is not read.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int flags) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
