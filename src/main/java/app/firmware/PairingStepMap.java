/*
 * Holds two lookup tables that turn enum ordinals into switch case numbers: UpdateKind TWO_STEP to
 * 1 and MAJOR to 2, and OtaMode LocalTriggeredOTA to 1 and LocalOTA to 2.
 */
package app.firmware;

import app.ota.OtaMode;

import app.update.UpdateKind;

public abstract class PairingStepMap {
    public static final int[] $SwitchMap$app$update$UpdateKind;
    public static final int[] $SwitchMap$app$ota$OtaMode;

    static {
        int[] kindMap = new int[UpdateKind.values().length];
        // Every other constant, or one that no longer exists at run time, keeps the default 0.
        try {
            kindMap[UpdateKind.TWO_STEP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[UpdateKind.MAJOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$update$UpdateKind = kindMap;
        int[] modeMap = new int[OtaMode.values().length];
        try {
            modeMap[OtaMode.LocalTriggeredOTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[OtaMode.LocalOTA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ota$OtaMode = modeMap;
    }
}
