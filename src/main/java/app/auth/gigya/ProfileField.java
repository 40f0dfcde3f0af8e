package app.auth.gigya;

import app.ui10.TextHelpers;
import wA.a_2;

/**
 * Profile fields, each tied to the key string returned by getValue.
 */
public enum ProfileField {
    FirstName("firstName"),
    LastName("lastName"),
    Country("country"),
    /**
     * The key is dotted ("data.sourceCode"), unlike the other plain field names.
     */
    DataSourceCode("data.sourceCode"),
    Languages("languages"),
    ToSOneApp("ToSOneApp");

    /**
     * Built once from values() so later lookups reuse the same entry list.
     */
    private static final a_2 ENTRIES = TextHelpers.enumEntries(values());
    public static final ProfileFieldCompanion Companion = new ProfileFieldCompanion();
    private final String value;

    ProfileField(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
