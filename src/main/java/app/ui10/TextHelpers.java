package app.ui10;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The entries list of an enum, as the compiled Kotlin enums of the app build it in their static
 * initialiser ({@code $ENTRIES = TextHelpers.enumEntries(values())}): the standard library's
 * {@link EnumEntriesKt#enumEntries}, a list view over the array of constants. The several names
 * are the ones the enums call it by.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> entries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> createEnumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
