/*
 * Lists robot cleaning states with integer codes 0 to 14 that follow declaration order, plus a
 * companion lookup and a charging-or-sleeping test.
 */
package wellbeing;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CleaningState {
    NotSet(0),
    Cleaning(1),
    PausedCleaning(2),
    SpotCleaning(3),
    PausedSpotCleaning(4),
    Return(5),
    PausedReturn(6),
    ReturnForPitstop(7),
    PausedReturnForPitstop(8),
    Charging(9),
    Sleeping(10),
    Error(11),
    Pitstop(12),
    ManualSteering(13),
    FWUpgrade(14);
    
    public static final CleaningModeLookup Companion = new CleaningModeLookup();
    private final int value;
    private static final EnumEntries<CleaningState> entries = EnumEntriesKt.enumEntries(values());
    
    private CleaningState(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return value;
    }

    /**
     * Builds a two-element list on each call and checks membership, so the result is true only for
     * Charging and Sleeping.
     */
    public final boolean isChargingOrSleeping() {
        return CollectionsKt.listOf(new CleaningState[] { CleaningState.Charging, CleaningState.Sleeping }).contains(this);
    }

}
