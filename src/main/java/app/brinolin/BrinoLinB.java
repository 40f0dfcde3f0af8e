/*
 * Builds three static ordinal-indexed int arrays for the climate connection state, climate mode
 * and climate power state enums. Each array is sized from values().length, so its length always
 * equals the constant count. Listed constants get case numbers starting at 1 in listing order, and
 * unlisted ones read 0, which matches no case. Each assignment is guarded on its own, so a
 * constant that is missing at run time only leaves its own slot at 0.
 */
package app.brinolin;

import device.ClimateConnectionState;
import device.ClimateMode;
import device.ClimatePowerState;

// Lookup tables from enum ordinals to switch case indices.
public abstract class BrinoLinB {
    public static final int[] $SwitchMap$device$ClimateConnectionState;
    public static final int[] $SwitchMap$device$ClimateMode;
    public static final int[] $SwitchMap$device$ClimatePowerState;

    static {
        int[] connectionStates = new int[ClimateConnectionState.values().length];
        // Numbering follows the order written here, not the enum's declaration order. Updating is
        // 3 and Error is 4, whatever their ordinals are.
        try {
            connectionStates[ClimateConnectionState.WaitingForConnectionAfterOnboarding.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ClimateConnectionState.ConnectionAfterOnboardingTimeout.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ClimateConnectionState.Updating.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[ClimateConnectionState.Error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$ClimateConnectionState = connectionStates;
        int[] modes = new int[ClimateMode.values().length];
        // Thirteen modes get cases 1 to 13. For example, Auto is stored as 7 at index
        // ClimateMode.Auto.ordinal(), and a mode not listed reads 0.
        try {
            modes[ClimateMode.Dry.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.Complete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.Purify.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.Continuous.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.FANONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.QuickDry.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.Auto.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.SMART_FOR_EAGLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.Quiet.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.QuietForFrigidaire.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.SLEEP_FOR_ALI.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.SMART_FOR_ALI.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClimateMode.DRY_FOR_ALI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$ClimateMode = modes;
        int[] powerStates = new int[ClimatePowerState.values().length];
        // Off is the only power state with a case; all others fall to 0.
        try {
            powerStates[ClimatePowerState.Off.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$ClimatePowerState = powerStates;
    }
}
