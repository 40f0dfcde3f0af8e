package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Further static iterable helpers that the code calls from Java (see also {@link CollectionUtils});
 * each gives what the Kotlin standard library (kotlin.collections) gives.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /** The elements of the iterable as a read-only list, in order. */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** The size of the iterable when it is a collection, else defaultSize (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** The capacity for a list mapped from the iterable: its size when known, else defaultSize. */
    public static int mapCapacity(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The same as {@link #collectionSizeOrDefault(Iterable, int)}. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
