package app.appliance4;

import app.onboarding.ApplianceGroup;
import app.onboarding.OnboardingFlow;

/**
 * Translates OnboardingFlow and ApplianceGroup ordinals into fixed switch case numbers, so
 * switches do not depend on enum declaration order.
 */
public abstract class ApplianceSwitchMap {
    public static final int[] $SwitchMap$app$onboarding$OnboardingFlow;
    public static final int[] $SwitchMap$app$onboarding$ApplianceGroup;

    static {
        int[] flowOrdinals = new int[OnboardingFlow.values().length];
        try {
            flowOrdinals[OnboardingFlow.MAJOR_APPLIANCES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[OnboardingFlow.GENERAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[OnboardingFlow.TWO_STEPS_MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[OnboardingFlow.TWO_STEPS_MAGIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[OnboardingFlow.MAJOR_MAGIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[OnboardingFlow.OCP_APPLIANCES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$OnboardingFlow = flowOrdinals;
        // Built separately from the flow table because the two enums have unrelated ordinals and
        // lengths.
        int[] groupOrdinals = new int[ApplianceGroup.values().length];
        try {
            groupOrdinals[ApplianceGroup.MAJOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[ApplianceGroup.TWO_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[ApplianceGroup.OCP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$ApplianceGroup = groupOrdinals;
    }
}
