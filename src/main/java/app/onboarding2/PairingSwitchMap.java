package app.onboarding2;

import app.appliance.model2.SetupPhase;
import app.setup.SetupStep;

/**
 * Ordinal tables for SetupPhase, with cases 1 to 3, and for SetupStep, with cases 1 to 8; any
 * constant not listed maps to 0.
 */
public abstract class PairingSwitchMap {
    public static final int[] $SwitchMap$app$appliance$model2$SetupPhase;
    public static final int[] $SwitchMap$app$setup$SetupStep;

    static {
        // Each table is sized from values(), so ordinals added later stay in range and fall to the
        // default 0.
        int[] is = new int[SetupPhase.values().length];
        try {
            is[SetupPhase.MAJOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupPhase.OCP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupPhase.TWO_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model2$SetupPhase = is;
        int[] is1 = new int[SetupStep.values().length];
        // Each assignment is guarded, so a constant removed from SetupStep only leaves its slot 0
        // and does not stop the class loading.
        try {
            is1[SetupStep.CANT_CONNECT_TRY_USING_HOTSPOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.CONNECT_APPLIANCE_TO_HOTSPOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.CONNECT_APPLIANCE_TO_HOME_WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.NEW_BLE_DEVICE_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.SECOND_BLE_DEVICE_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.ALL_PERMISSIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.PAIRING_DECLINED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SetupStep.S0_NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$setup$SetupStep = is1;
    }
}
