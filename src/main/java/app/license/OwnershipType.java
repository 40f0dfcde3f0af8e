/*
 * Lists five ownership kinds, Manufacturer through Unknown, whose identifier strings match their
 * constant names exactly. getIdentifier returns that string, and an OwnershipTypeCompanion
 * instance is exposed as Companion.
 */
package app.license;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OwnershipType {
    Manufacturer("Manufacturer"),
    Free("Free"),
    Purchased("Purchased"),
    Component("Component"),
    Unknown("Unknown");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final OwnershipTypeCompanion Companion = new OwnershipTypeCompanion();
    private final String identifier;

    OwnershipType(String str) {
        this.identifier = str;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
