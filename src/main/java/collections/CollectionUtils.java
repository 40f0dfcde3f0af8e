package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static list and iterable helpers that the code calls from Java and Kotlin; each hands on to the
 * Kotlin standard library (kotlin.collections) with the same result.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The elements of the first list followed by those of the second. */
    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** The element at index, or null when the index is out of range. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The element at index, or null when the index is out of range. */
    public static <T> T elementOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The element at index; throws IndexOutOfBoundsException when there is none. */
    public static <T> T elementAt(int index, List<? extends T> list) {
        return list.get(index);
    }

    /** The first element; throws NoSuchElementException for an empty list. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** The last element; throws NoSuchElementException for an empty list. */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** Whether the iterable holds the element (equals). */
    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** The index of the element in the iterable, or -1. */
    public static <T> int indexInIterable(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.indexOf(iterable, element);
    }

    /** The index of the element in the list, or -1. */
    public static <T> int indexInList(List<? extends T> list, T element) {
        return list.indexOf(element);
    }

    /** Whether the collection holds exactly one element. */
    public static boolean hasSingleElement(Collection<?> collection) {
        return collection.size() == 1;
    }

    /** The results of transform applied to each element, in order. */
    public static <T, R> List<R> map(Iterable<? extends T> iterable, Function1<? super T, ? extends R> transform) {
        ArrayList<R> result = new ArrayList<>();
        for (T element : iterable) {
            result.add(transform.invoke(element));
        }
        return result;
    }

    /** The elements copied into an ArrayList, in order. */
    public static <T> ArrayList<T> normalize(Iterable<? extends T> iterable) {
        ArrayList<T> result = new ArrayList<>();
        for (T element : iterable) {
            result.add(element);
        }
        return result;
    }

    /**
     * The elements joined into one string. A null separator, prefix or postfix takes the library
     * default (", ", "", ""); a null transform uses each element's string form. The mask of the
     * compiled default-argument call is accepted and needs no further handling.
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix != null ? prefix : "");
        int count = 0;
        Iterator<? extends T> it = iterable.iterator();
        while (it.hasNext()) {
            T element = it.next();
            if (count++ > 0) sb.append(separator != null ? separator : ", ");
            if (transform != null) {
                sb.append(transform.invoke(element));
            } else if (element instanceof CharSequence) {
                sb.append((CharSequence) element);
            } else if (element instanceof Character) {
                sb.append(((Character) element).charValue());
            } else {
                sb.append(String.valueOf(element));
            }
        }
        sb.append(postfix != null ? postfix : "");
        return sb.toString();
    }
}
