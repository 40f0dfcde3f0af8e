/*
 * Builds five static int arrays, one each for purifier mode, purifier power state, purifier
 * connection state, pollutant type and update state. Each array has one slot per enum constant and
 * is indexed by ordinal. A switch over one of these enums reads array[value.ordinal()] and
 * branches on the small number stored there. Because the table is filled from ordinal() when the
 * class loads, each case stays tied to its constant rather than to a fixed position. Any slot that
 * is never assigned keeps Java's default 0, which matches no listed case.
 */
package app.brinolin;

import device.PollutantType;
import device.PurifierConnectionState;
import device.PurifierMode;
import device.PurifierPowerState;
import wellbeing.UpdateState;

// Lookup tables from enum ordinals to switch case indices.
public abstract class BrinoLinA {
    public static final int[] $SwitchMap$device$PurifierMode;
    public static final int[] $SwitchMap$device$PurifierPowerState;
    public static final int[] $SwitchMap$device$PurifierConnectionState;
    public static final int[] $SwitchMap$device$PollutantType;
    public static final int[] $SwitchMap$device$UpdateState;

    static {
        int[] modes = new int[PurifierMode.values().length];
        try {
            // Each store has its own try. If a constant is missing from the enum at run time, the
            // NoSuchFieldError is swallowed, only that slot stays 0, and the rest of the table
            // still fills.
            modes[PurifierMode.Intensive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.Quiet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.Manual.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[PurifierMode.PowerOff.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$PurifierMode = modes;
        // Only Off is mapped, to 1; every other power state reads 0.
        int[] powerStates = new int[PurifierPowerState.values().length];
        try {
            powerStates[PurifierPowerState.Off.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$PurifierPowerState = powerStates;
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
        // Only PM10 gets a case. For example, if PM10 has ordinal 2, then pollutants[2] is 1 and
        // every other index is 0.
        try {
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
