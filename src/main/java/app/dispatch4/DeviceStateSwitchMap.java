/*
 * Builds a lookup from SetupStep ordinals to the case numbers 1 to 4 for switch statements; any
 * constant not listed keeps 0. Each assignment catches NoSuchFieldError, so the table still builds
 * if a listed constant is absent from the enum loaded at run time.
 */
package app.dispatch4;

import app.setup.SetupStep;

public abstract class DeviceStateSwitchMap {
    public static final int[] $SwitchMap$app$setup$BleDiscoveryState;

    static {
        int[] iArr = new int[SetupStep.values().length];
        try {
            iArr[SetupStep.NEW_BLE_DEVICE_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SetupStep.SECOND_BLE_DEVICE_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SetupStep.RESET_APPLIANCE_AND_START_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SetupStep.CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$setup$BleDiscoveryState = iArr;
    }
}
