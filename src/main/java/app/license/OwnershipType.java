package app.license;

import app.ui10.TextHelpers;
import enums.EnumEntries;

public enum OwnershipType {
    Manufacturer("Manufacturer"),
    Free("Free"),
    Purchased("Purchased"),
    Component("Component"),
    Unknown("Unknown");

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    public static final OwnershipTypeCompanion Companion = new OwnershipTypeCompanion();
    /**
     * The serialized text matches the constant name exactly, for example Purchased maps to
     * "Purchased", so the two must stay equal.
     */
    private final String identifier;

    OwnershipType(String str) {
        this.identifier = str;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
