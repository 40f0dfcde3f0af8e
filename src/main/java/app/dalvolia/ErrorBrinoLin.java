/*
 * Builds three int tables that turn an enum constant's ordinal into a case number for switch
 * statements over RobotState, Gravity2 and ApplianceMode. The static initializer runs once when
 * the class is first used. It sizes each array to its enum's values().length so every ordinal is a
 * valid index, writes one case number per listed constant, and then publishes the array through a
 * final field. Constants that are not listed keep the default 0, which no case uses, so a switch
 * sends them to its default branch.
 */
package app.dalvolia;

import app.wellbeing.rvc.ApplianceMode;
import cleaning.Gravity2;
import app.robot.model.RobotState;

/** Ordinal lookup tables used by switches over enums. */
public abstract class ErrorBrinoLin {
    /**
     * This RobotState table numbers its cases differently from the one in StateBrinoLin.
     * Cleaning is 4 here but 10 there, so the two tables cannot be swapped.
     */
    public static final int[] $SwitchMap$app$model$RobotState;
    /**
     * Indexed by Gravity2 ordinals despite its name; Quiet, Smart and Power get cases 1 to 3.
     */
    public static final int[] $SwitchMap$app$model$PowerMode;
    /**
     * Indexed by ApplianceMode ordinals; NotSet, Empty, NotConnected, Connected and Full get cases
     * 1 to 5 in that order.
     */
    public static final int[] $SwitchMap$app$dock$BinState;

    static {
        int[] stateMap = new int[RobotState.values().length];
        try {
            // If the RobotState loaded at run time has no FWUpgrade, reading it throws
            // NoSuchFieldError. The empty catch skips only this entry, so its slot stays 0 and the
            // remaining cases are still filled.
            stateMap[RobotState.FWUpgrade.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Pitstop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.ReturnForPitstop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Cleaning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.SpotCleaning.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Return.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedCleaning.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedSpotCleaning.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedReturn.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedReturnForPitstop.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Charging.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Sleeping.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Error.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all thirteen entries are written, so code reading the field never
        // sees a partly filled table.
        $SwitchMap$app$model$RobotState = stateMap;
        // PowerMode.NotSet has no entry here, so it maps to 0 and falls to the default branch.
        // StateBrinoLin gives it case 1.
        int[] powerMap = new int[Gravity2.values().length];
        try {
            powerMap[Gravity2.Quiet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            powerMap[Gravity2.Smart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            powerMap[Gravity2.Power.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PowerMode = powerMap;
        int[] binMap = new int[ApplianceMode.values().length];
        try {
            binMap[ApplianceMode.NotSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            binMap[ApplianceMode.Empty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            binMap[ApplianceMode.NotConnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            binMap[ApplianceMode.Connected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            binMap[ApplianceMode.Full.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dock$BinState = binMap;
    }
}
