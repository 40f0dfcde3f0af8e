/*
 * Table indexed by PermissionType ordinal for switch statements: NEARBY_DEVICES is 1, BLUETOOTH is
 * 2 and LOCATION is 3. Any other permission stays 0, and each entry is guarded so an unresolvable
 * constant skips only its own slot.
 */
package app.about;

import app.permissions.PermissionType;

public abstract class PermissionMap {
    public static final int[] $SwitchMap$app$permissions$PermissionType;

    static {
        int[] mapping = new int[PermissionType.values().length];
        try {
            mapping[PermissionType.NEARBY_DEVICES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PermissionType.BLUETOOTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PermissionType.LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$permissions$PermissionType = mapping;
    }
}
