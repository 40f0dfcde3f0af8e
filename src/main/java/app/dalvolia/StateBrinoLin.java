/*
 * Builds two ordinal-to-case tables used by switches, one over RobotState and one over Gravity2.
 * Both are filled once when the class initializes and are published through final fields after
 * every entry is written. Each write is wrapped so that a constant absent from the enum at run
 * time is skipped rather than failing class initialization.
 */
package app.dalvolia;

import cleaning.Gravity2;
import app.robot.model.RobotState;

/** Ordinal lookup tables used by switches over enums. */
public abstract class StateBrinoLin {
    public static final int[] $SwitchMap$app$model$RobotState;
    /**
     * Indexed by Gravity2 ordinals: NotSet 1, Quiet 2, Smart 3, Power 4. Quiet is case 2 here but
     * case 1 in ErrorBrinoLin, so each switch must read its own class's table.
     */
    public static final int[] $SwitchMap$app$model$PowerMode;

    static {
        // The case order here differs from ErrorBrinoLin, and PausedReturn, Sleeping and
        // FWUpgrade are absent. Those states read 0 and take the default branch.
        int[] stateMap = new int[RobotState.values().length];
        try {
            stateMap[RobotState.Charging.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Pitstop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.ReturnForPitstop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.Return.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.SpotCleaning.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedCleaning.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedSpotCleaning.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[RobotState.PausedReturnForPitstop.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Cleaning is written last and gets 10; case numbers follow this listing, not enum
            // ordinals.
            stateMap[RobotState.Cleaning.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$RobotState = stateMap;
        int[] powerMap = new int[Gravity2.values().length];
        try {
            powerMap[Gravity2.NotSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            powerMap[Gravity2.Quiet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            powerMap[Gravity2.Smart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            powerMap[Gravity2.Power.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PowerMode = powerMap;
    }
}
