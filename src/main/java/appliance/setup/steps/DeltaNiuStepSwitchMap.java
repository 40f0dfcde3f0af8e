/*
 * Builds, once at class load, a table from CallType ordinal to a case number from 1 to 13 so a
 * switch over CallType can branch on small ints. Ordinals of constants not listed keep the default
 * 0.
 */
package appliance.setup.steps;

import app.ocp.CallType;

/** Maps DeltaNiuStep ordinals to the case numbers used when switching over a step. */
public abstract class DeltaNiuStepSwitchMap {
    /**
     * Indexed by CallType.ordinal(), with one slot per constant known at run time.
     */
    public static final int[] $SwitchMap$app$setup$DeltaNiuStep;

    static {
        // The array is sized from the enum as loaded, not from the thirteen entries below, so any
        // other constants just leave zeros that match no case.
        int[] ordinals = new int[CallType.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError, is skipped and leaves the other entries intact. For example, without
        // DELTA_NIU_FIRMWARE, case 10 would never be produced.
        try {
            ordinals[CallType.DELTA_NIU_HELLO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SET_APPLIANCE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SET_TIME_ZONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_WIFI_SCAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_COOKIE_SIGN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_CONNECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_CONNECT_DONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SET_CLOUD_PASSWORD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SET_ROBOT_NAME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_FIRMWARE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_FIRMWARE_VERSIONS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SETUP_DONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CallType.DELTA_NIU_SET_PASSWORD_AFTER_CONNECTION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$setup$DeltaNiuStep = ordinals;
    }
}
