// Thin adapter: kotlin.collections' joinToString for byte arrays (ArraysKt) in the compiled form the
// app flip activity calls it (qA, the merged kotlin.collections facade; see .ci/library-names.md):
// the defaults mask stands for the defaults of prefix, postfix, limit and truncated.
package qA;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The bytes of [array] joined with [separator], each turned to text by [transform]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(byte[] array, String separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", (Function1<? super Byte, ? extends CharSequence>) transform);
    }
}
