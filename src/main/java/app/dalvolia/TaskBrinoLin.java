/*
 * Builds five ordinal-to-case tables for switches over CleaningStatus, ApplianceType, Command,
 * Spacing and CleaningType. All are filled in one static initializer on first use of the class.
 * Each array is sized by its enum's values().length and assigned to its final field after its last
 * entry. Constants without an entry read 0 and reach the default branch. Each write is guarded, so
 * a constant removed from its enum at run time raises a NoSuchFieldError that skips only that
 * case.
 */
package app.dalvolia;

import app.appliance.model.ApplianceType;
import wellbeing.Command;
import cleaning.CleaningType;
import cleaning.CleaningStatus;
import cleaning.Spacing;

/** Ordinal lookup tables used by switches over enums. */
public abstract class TaskBrinoLin {
    /**
     * Maps CleaningStatus ordinals to cases 1 to 8, InProgress through StationAction, in the order
     * written below.
     */
    public static final int[] $SwitchMap$app$robot$CleaningStatus;
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;
    /**
     * Indexed by Command ordinals despite its name: Start 1, Resume 2, Pause 3, Cancel 4.
     */
    public static final int[] $SwitchMap$app$model$CleaningCommand;
    /**
     * Indexed by Spacing ordinals despite its name; only Washing (1) and Drying (2) have cases.
     */
    public static final int[] $SwitchMap$app$robot$MopCareStep;
    /**
     * Indexed by CleaningType ordinals: Vacuum 1, Mop 2, VacuumAndMop 3, VacuumFirstThenMop 4,
     * Smart 5.
     */
    public static final int[] $SwitchMap$app$robot$CleaningMode;

    static {
        int[] statusMap = new int[CleaningStatus.values().length];
        try {
            statusMap[CleaningStatus.InProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.Mopping.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.Vacuuming.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.VacuumAndMopping.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.Paused.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.GoingHome.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.PitStop.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CleaningStatus.StationAction.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$CleaningStatus = statusMap;
        // WellbeingMidas is case 3 here but case 2 in WellbeingTierBrinoLin and
        // WellbeingBrinoLin. A table can only be used by the switch it was built for.
        int[] modelMap = new int[ApplianceType.values().length];
        // Only three ApplianceType constants are mapped, so a switch using this table treats every
        // other model, including WellbeingPureI9, as default.
        try {
            modelMap[ApplianceType.WellbeingCybele.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingGordias.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingMidas.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
        int[] commandMap = new int[Command.values().length];
        try {
            commandMap[Command.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[Command.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[Command.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[Command.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$CleaningCommand = commandMap;
        int[] mopCareMap = new int[Spacing.values().length];
        try {
            mopCareMap[Spacing.Washing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mopCareMap[Spacing.Drying.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$MopCareStep = mopCareMap;
        int[] cleaningModeMap = new int[CleaningType.values().length];
        try {
            cleaningModeMap[CleaningType.Vacuum.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningType.Mop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningType.VacuumAndMop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningType.VacuumFirstThenMop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningType.Smart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$CleaningMode = cleaningModeMap;
    }
}
