/*
 * Fills, once at class load, arrays indexed by enum ordinal that translate CleaningState and
 * RobotConnectionState constants into small case numbers. Each array has one slot per constant; a
 * slot left unset stays 0, which matches no case label, so NotSet, ManualSteering and any unlisted
 * connection state fall to the default branch.
 */
package wellbeing;

// Ordinal lookup tables for switches over CleaningState and RobotConnectionState.
public abstract class CleaningStateSwitchMap {
    public static final int[] $SwitchMap$wellbeing$CleaningState;
    public static final int[] $SwitchMap$wellbeing$RobotConnectionState;

    static {
        // Case numbers follow the order the cases are listed, not the enum order: Cleaning is case
        // 1 and Error case 13, although Error's own code is 11.
        int[] cleaningStates = new int[CleaningState.values().length];
        // Each assignment is guarded on its own so that a constant missing from the enum raises
        // NoSuchFieldError, which skips only that slot instead of failing class initialisation.
        try {
            cleaningStates[CleaningState.Cleaning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.SpotCleaning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.PausedCleaning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.PausedSpotCleaning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.PausedReturn.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.PausedReturnForPitstop.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.Return.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.ReturnForPitstop.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.Charging.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.Sleeping.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.Pitstop.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.FWUpgrade.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cleaningStates[CleaningState.Error.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is filled, so readers of the final static field see the
        // complete table.
        $SwitchMap$wellbeing$CleaningState = cleaningStates;
        // Only four connection states get case numbers here; any other constant reads 0.
        int[] connectionStates = new int[RobotConnectionState.values().length];
        try {
            connectionStates[RobotConnectionState.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[RobotConnectionState.WaitingForConnectionAfterOnboarding.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[RobotConnectionState.Unavailable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[RobotConnectionState.Error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$RobotConnectionState = connectionStates;
    }
}
