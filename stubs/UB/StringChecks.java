// Thin adapter: kotlin.text's string checks (StringsKt) under the name the secure activity calls
// them by (UB, the merged kotlin.text facade; see .ci/library-names.md).
package UB;

public final class StringChecks {
    private StringChecks() {
    }

    /** Whether [s] starts with [prefix] (ignoring case when [ignoreCase]). */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
