/*
 * Builds four ordinal-indexed int arrays for purifier mode, purifier connection state, pollutant
 * type and update state, filled the same way as in BrinoLinA. This class has no power-state table,
 * and its mode table leaves out Intensive. The case numbers belong only to the switch that reads
 * this class. Quiet is 1 here but 2 in BrinoLinA, so the two classes' mode arrays cannot be
 * swapped.
 */
package app.brinolin;

import device.PollutantType;
import device.PurifierConnectionState;
import device.PurifierMode;
import wellbeing.UpdateState;

// Lookup tables from enum ordinals to switch case indices.
public abstract class BrinoLinC {
    public static final int[] $SwitchMap$device$PurifierMode;
    public static final int[] $SwitchMap$device$PurifierConnectionState;
    public static final int[] $SwitchMap$device$PollutantType;
    public static final int[] $SwitchMap$device$UpdateState;

    static {
        int[] modes = new int[PurifierMode.values().length];
        try {
            // With Intensive absent, Intensive's slot stays 0, so a switch through this table
            // sends Intensive to its default branch.
            modes[PurifierMode.Quiet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.Auto.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.Manual.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.PowerOff.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$PurifierMode = modes;
        int[] connectionStates = new int[PurifierConnectionState.values().length];
        try {
            connectionStates[PurifierConnectionState.WaitingForConnectionAfterOnboarding.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[PurifierConnectionState.ConnectionAfterOnboardingTimeout.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[PurifierConnectionState.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$PurifierConnectionState = connectionStates;
        int[] pollutants = new int[PollutantType.values().length];
        try {
            // Only PM10 maps to 1; every other pollutant reads 0.
            pollutants[PollutantType.PM10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$PollutantType = pollutants;
        int[] updateStates = new int[UpdateState.values().length];
        try {
            updateStates[UpdateState.UPDATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateStates[UpdateState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$UpdateState = updateStates;
    }
}
