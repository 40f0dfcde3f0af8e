/*
 * Builds lookup tables that turn the ordinals of FlowType and SetupPhase constants into small case
 * numbers for switch statements. Each table is sized to values().length, so every ordinal indexes
 * in range. Listed constants get case numbers from 1 upward, and any other constant keeps 0.
 */
package app.appliance4;

import app.appliance.model2.SetupPhase;
import app.appliance.model2.FlowType;

public abstract class ApplianceSwitchMap {
    public static final int[] $SwitchMap$app$onboarding$OnboardingFlow;
    public static final int[] $SwitchMap$app$onboarding$ApplianceGroup;

    static {
        int[] flowOrdinals = new int[FlowType.values().length];
        // Each assignment sits in its own try. If a constant is absent at run time, which raises
        // NoSuchFieldError, only its slot stays at 0 and the class still loads.
        try {
            flowOrdinals[FlowType.MAJOR_APPLIANCES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[FlowType.GENERAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[FlowType.TWO_STEPS_MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[FlowType.TWO_STEPS_MAGIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[FlowType.MAJOR_MAGIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            flowOrdinals[FlowType.OCP_APPLIANCES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$OnboardingFlow = flowOrdinals;
        int[] groupOrdinals = new int[SetupPhase.values().length];
        try {
            groupOrdinals[SetupPhase.MAJOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[SetupPhase.TWO_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[SetupPhase.OCP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$ApplianceGroup = groupOrdinals;
    }
}
