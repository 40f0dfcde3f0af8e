/*
 * Lists the profile fields by their key strings; getValue gives a field's key, and findMatching
 * returns, in declaration order, every field whose key occurs anywhere in a query text, compared
 * case-sensitively.
 */
package app.auth.gigya;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProfileField {
    FirstName("firstName"),
    LastName("lastName"),
    Country("country"),
    DataSourceCode("data.sourceCode"),
    Languages("languages"),
    ToSOneApp("ToSOneApp");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ProfileFieldCompanion Companion = new ProfileFieldCompanion();
    private final String value;

    ProfileField(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /** The fields whose key the text names (see ProfileFieldCompanion.findMatching). */
    public static java.util.List<ProfileField> findMatching(String query) {
        // Example: "firstName,country" yields FirstName and Country, while "FIRSTNAME" yields
        // nothing.
        return ProfileFieldCompanion.findMatching(query);
    }

    public final String getValue() {
        return value;
    }
}
