package app.cloud.model;

import app.ui10.TextHelpers;
import enums.EnumEntries;

/**
 * Declaration order fixes ordinals and the order of the entries list.
 */
public enum CloudProvider {
    AWS,
    AJ;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final MigrationTypes Companion = new MigrationTypes();

    CloudProvider() {
    }
}
