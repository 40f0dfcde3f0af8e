/*
 * Maps PermissionType ordinals to the case numbers 1 to 6 so switch code can branch on them; any
 * constant not listed stays 0. The array is sized to the enum's constant count and built once,
 * when the class initialises. Catching NoSuchFieldError for each entry keeps the table usable if a
 * named constant is missing from the enum at run time.
 */
package app.dispatch4;

import app.permissions.PermissionType;

public abstract class PermissionSwitchMap {
    public static final int[] $SwitchMap$app$permissions$PermissionState;

    static {
        int[] iArr = new int[PermissionType.values().length];
        try {
            iArr[PermissionType.NEARBY_DEVICES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PermissionType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PermissionType.BLUETOOTH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PermissionType.LOCAL_NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PermissionType.CAMERA.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PermissionType.ALWAYS_LOCATION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$permissions$PermissionState = iArr;
    }
}
