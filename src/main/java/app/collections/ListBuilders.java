package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** List building under the name the setup screens call (kotlin's listOf over an array). */
public final class ListBuilders {
    private ListBuilders() {
    }

    /** The elements as a read-only list, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
