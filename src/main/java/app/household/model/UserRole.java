/*
 * Two user roles, ADMIN and MEMBER, plus a read-only view of the constants in declaration order.
 */
package app.household.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserRole {
    ADMIN,
    MEMBER;
private static final EnumEntries<UserRole> entries = EnumEntriesKt.enumEntries(values());

private UserRole() {
    }
}
