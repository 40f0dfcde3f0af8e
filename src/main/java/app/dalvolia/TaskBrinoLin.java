package app.dalvolia;

import app.appliance.ApplianceModel;
import app.model.CleaningCommand;
import wellbeing.CleaningMode;
import cleaning.CleaningStatus;
import app.robot.MopCareStep;

/** Ordinal lookup tables used by switches over enums. */
public abstract class TaskBrinoLin {
    /**
     * The field name says app.robot, but the enum comes from the cleaning package. Callers reach
     * the table through this field name as it stands.
     */
    public static final int[] $SwitchMap$app$robot$CleaningStatus;
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;
    public static final int[] $SwitchMap$app$model$CleaningCommand;
    public static final int[] $SwitchMap$app$robot$MopCareStep;
    public static final int[] $SwitchMap$app$robot$CleaningMode;

    static {
        // Only the eight statuses below get a nonzero case. Any other CleaningStatus maps to 0 and
        // takes the switch's default branch.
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
        int[] modelMap = new int[ApplianceModel.values().length];
        try {
            modelMap[ApplianceModel.WellbeingCybele.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceModel.WellbeingGordias.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceModel.WellbeingMidas.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
        // The four commands get cases 1 to 4 in the order they are listed here, whatever their
        // ordinal order.
        int[] commandMap = new int[CleaningCommand.values().length];
        try {
            commandMap[CleaningCommand.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[CleaningCommand.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[CleaningCommand.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            commandMap[CleaningCommand.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$CleaningCommand = commandMap;
        int[] mopCareMap = new int[MopCareStep.values().length];
        try {
            mopCareMap[MopCareStep.Washing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mopCareMap[MopCareStep.Drying.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$MopCareStep = mopCareMap;
        // VacuumFirstThenMop has its own case (4), separate from VacuumAndMop (3). A switch can
        // therefore handle the two modes differently.
        int[] cleaningModeMap = new int[CleaningMode.values().length];
        try {
            cleaningModeMap[CleaningMode.Vacuum.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningMode.Mop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningMode.VacuumAndMop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningMode.VacuumFirstThenMop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningModeMap[CleaningMode.Smart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$CleaningMode = cleaningModeMap;
    }
}
