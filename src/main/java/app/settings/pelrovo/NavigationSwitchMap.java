/*
 * Builds three ordinal-indexed lookup arrays at class initialization, so switches over
 * Destination, commands.CommandType and CareAdvisorState can branch on case numbers. Listed
 * constants get 1 upward in the order written, and any other constant reads 0, which is the switch
 * default. Each assignment is guarded on its own, so a constant absent at run time leaves only its
 * own slot at 0.
 */
package app.settings.pelrovo;

import appliance.clean.CareAdvisorState;

import app.navigation13.Destination;

import commands.CommandType;

public abstract class NavigationSwitchMap {
    /**
     * This array is indexed by Destination ordinals, whatever its name says; for example,
     * ToStartTimeDialog reads 5.
     */
    public static final int[] $SwitchMap$navigation$NavigationTarget;
    /**
     * This array is indexed by commands.CommandType, not app.devicecommands.CommandType, with
     * START at 1 through RESUME at 4.
     */
    public static final int[] $SwitchMap$program$ProgramCommand;
    /**
     * This array is indexed by CareAdvisorState; CareAdivsorWithChanges, spelled as the enum
     * spells it, reads 2.
     */
    public static final int[] $SwitchMap$careadvisor$CareAdvisorAction;

    static {
        // Each array is sized from values().length, so every ordinal is a valid index.
        int[] iArr = new int[Destination.values().length];
        try {
            iArr[Destination.ToTimePickerDialog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.ToInterstitialSteps.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.ToProgramView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.ToMeatballMenu.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Destination.ToStartTimeDialog.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$navigation$NavigationTarget = iArr;
        int[] iArr2 = new int[CommandType.values().length];
        try {
            iArr2[CommandType.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[CommandType.STOPRESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[CommandType.NEWPROGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[CommandType.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$program$ProgramCommand = iArr2;
        int[] iArr3 = new int[CareAdvisorState.values().length];
        try {
            iArr3[CareAdvisorState.CareAdvisor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[CareAdvisorState.CareAdivsorWithChanges.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[CareAdvisorState.EnterSchedulerView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[CareAdvisorState.ExitSchedulerAndStart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$careadvisor$CareAdvisorAction = iArr3;
    }
}
