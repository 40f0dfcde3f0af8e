package app.settings.pelrovo;

import careadvisor.CareAdvisorAction;

import navigation.NavigationTarget;

import program.ProgramCommand;

/**
 * Three independent ordinal lookups. Each numbers its cases from 1, and unlisted constants read 0.
 */
public abstract class NavigationSwitchMap {
    public static final int[] $SwitchMap$navigation$NavigationTarget;
    public static final int[] $SwitchMap$program$ProgramCommand;
    public static final int[] $SwitchMap$careadvisor$CareAdvisorAction;

    static {
        int[] iArr = new int[NavigationTarget.values().length];
        // A constant missing at runtime is skipped and leaves 0, so later entries still fill.
        try {
            iArr[NavigationTarget.ToTimePickerDialog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NavigationTarget.ToInterstitialSteps.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NavigationTarget.ToProgramView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NavigationTarget.ToMeatballMenu.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NavigationTarget.ToStartTimeDialog.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$navigation$NavigationTarget = iArr;
        // Only START, STOPRESET, NEWPROGRAM and RESUME are mapped. Any other ProgramCommand reads
        // 0.
        int[] iArr2 = new int[ProgramCommand.values().length];
        try {
            iArr2[ProgramCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ProgramCommand.STOPRESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ProgramCommand.NEWPROGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ProgramCommand.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$program$ProgramCommand = iArr2;
        int[] iArr3 = new int[CareAdvisorAction.values().length];
        try {
            iArr3[CareAdvisorAction.CareAdvisor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The constant name is used exactly as the enum declares it. Renaming it breaks this
            // lookup.
            iArr3[CareAdvisorAction.CareAdivsorWithChanges.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[CareAdvisorAction.EnterSchedulerView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[CareAdvisorAction.ExitSchedulerAndStart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$careadvisor$CareAdvisorAction = iArr3;
    }
}
