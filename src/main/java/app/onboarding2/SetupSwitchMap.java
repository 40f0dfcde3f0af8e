package app.onboarding2;

import app.appliance.model2.SetupPhase;
import app.setup.SetupStep;

/**
 * Maps five SetupStep constants to cases 1 to 5, and only SetupPhase.MAJOR to case 1; every other
 * phase gets 0.
 */
public abstract class SetupSwitchMap {
    public static final int[] $SwitchMap$app$setup$SetupStep;
    public static final int[] $SwitchMap$app$appliance$model2$SetupPhase;

    static {
        // Guarded entries keep the class loading even if a listed constant is missing at run time,
        // leaving that slot 0.
        int[] is = new int[SetupStep.values().length];
        try {
            is[SetupStep.SCANNING_FOR_APPLIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupStep.PAIRING_DECLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupStep.DECLINE_RESET_APPLIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupStep.TURN_ON_APPLIANCE_AP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupStep.NO_APPLIANCE_SSID_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$setup$SetupStep = is;
        int[] is1 = new int[SetupPhase.values().length];
        try {
            is1[SetupPhase.MAJOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model2$SetupPhase = is1;
    }
}
