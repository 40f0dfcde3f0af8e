/*
 * Maps each PermissionStatus ordinal to a case number: GRANTED to 1, PENDING to 2, NOT_GRANTED to
 * 3. Any other constant maps to 0, because a new int array starts zeroed.
 */
package app.storage;

import app.permissions.status.PermissionStatus;

// Lookup table from PermissionStatus ordinals to switch case numbers.
public abstract class PermissionStateMap {
    public static final int[] $SwitchMap$permission$PermissionStatus;

    static {
        int[] ordinals = new int[PermissionStatus.values().length];
        ordinals[PermissionStatus.GRANTED.ordinal()] = 1;
        ordinals[PermissionStatus.PENDING.ordinal()] = 2;
        ordinals[PermissionStatus.NOT_GRANTED.ordinal()] = 3;
        $SwitchMap$permission$PermissionStatus = ordinals;
    }
}
