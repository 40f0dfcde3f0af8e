package app.household.model;

import app.ui10.TextHelpers;
import enums.EnumEntries;

/**
 * Ordinals follow declaration order, so reordering changes any ordinal-based lookup.
 */
public enum UserRole {
    ADMIN,
    MEMBER;
private static final EnumEntries<UserRole> entries = TextHelpers.entriesOf(values());

private UserRole() {
    }
}
