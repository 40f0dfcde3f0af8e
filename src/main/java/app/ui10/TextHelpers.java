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

    /**
     * Keeps only ASCII letters, digits and spaces, as the Kotlin extension
     * {@code String.sanitizeAlphanumeric()} beside this class does, for callers that call it statically.
     */
    public static String sanitizeAlphanumeric(String text) {
        return java.util.regex.Pattern.compile("[^A-Za-z0-9 ]").matcher(text).replaceAll("");
    }

    /**
     * The second comma-separated field without its first two characters, resolved to an appliance
     * type, as the Kotlin {@code parseSecondField} beside this class does.
     */
    public static app.appliance.model.ApplianceType parseSecondField(String input) {
        String field = null;
        if (input != null) {
            String[] parts = input.split(",", -1);
            if (parts.length > 1) {
                field = parts[1].length() > 2 ? parts[1].substring(2) : "";
            }
        }
        return app.appliance.model.ApplianceType.Companion.resolve(field);
    }
}
