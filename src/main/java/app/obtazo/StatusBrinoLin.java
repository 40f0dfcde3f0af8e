/*
 * Builds two lookup tables from enum ordinal to case number. The first is indexed by
 * OcpNiuEventType, with SUCCESS giving 1 and RUNNING giving 2. The second is indexed by CallType,
 * with DELTA_NIU_WIFI_SCAN giving 1, DELTA_NIU_DONE giving 2 and OCP_CLOUD_POST_APPLIANCE giving
 * 3. Constants not listed keep 0. Each store has its own try block, so a constant missing at run
 * time leaves only its slot at 0 while the rest of the table is still filled.
 */
package app.obtazo;

import app.ocp.CallType;
import app.ocp.OcpNiuEventType;

/**
 * Ordinal lookup tables for switches over {@link TaskStatus} and {@link OnboardingStep}.
 */
public abstract class StatusBrinoLin {
    public static final int[] $SwitchMap$onboarding$TaskStatus;
    public static final int[] $SwitchMap$onboarding$OnboardingStep;

    static {
        int[] is = new int[OcpNiuEventType.values().length];
        try {
            is[OcpNiuEventType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OcpNiuEventType.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$onboarding$TaskStatus = is;
        int[] is1 = new int[CallType.values().length];
        try {
            is1[CallType.DELTA_NIU_WIFI_SCAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CallType.DELTA_NIU_DONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CallType.OCP_CLOUD_POST_APPLIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$onboarding$OnboardingStep = is1;
    }
}
