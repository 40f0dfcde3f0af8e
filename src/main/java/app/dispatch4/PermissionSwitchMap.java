package app.dispatch4;

import app.permissions.PermissionState;

/**
 * Maps PermissionState ordinals to case numbers 1 to 6, so switch statements do not depend on
 * declaration order. Unlisted constants stay 0.
 */
public abstract class PermissionSwitchMap {
    public static final int[] $SwitchMap$app$permissions$PermissionState;

    static {
        int[] iArr = new int[PermissionState.values().length];
        // Each entry is guarded separately, so one missing constant does not prevent the others
        // from being filled.
        try {
            iArr[PermissionState.NEARBY_DEVICES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PermissionState.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PermissionState.BLUETOOTH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PermissionState.LOCAL_NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PermissionState.CAMERA.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PermissionState.ALWAYS_LOCATION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$permissions$PermissionState = iArr;
    }
}
