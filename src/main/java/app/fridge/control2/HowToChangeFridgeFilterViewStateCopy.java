package app.fridge.control2;

import java.util.List;

/**
 * Java form of {@link HowToChangeFridgeFilterViewState}'s Kotlin copy with defaults: a set bit i
 * of {@code mask} keeps field i of {@code state}, a clear bit takes the value passed.
 */
public final class HowToChangeFridgeFilterViewStateCopy {
    private HowToChangeFridgeFilterViewStateCopy() {
    }

    public static HowToChangeFridgeFilterViewState copy(HowToChangeFridgeFilterViewState state,
            boolean progress, Boolean isIceMakerRunning, String applianceName,
            List<String> instructionsList, boolean isIceMakerSwitchVisible,
            boolean isResetFilterEnabled, String maxLifeTimeString,
            boolean isResetFilterSuccessful, int mask) {
        return state.copy(
                (mask & 1) != 0 ? state.getProgress() : progress,
                (mask & 2) != 0 ? state.isIceMakerRunning() : isIceMakerRunning,
                (mask & 4) != 0 ? state.getApplianceName() : applianceName,
                (mask & 8) != 0 ? state.getInstructionsList() : instructionsList,
                (mask & 16) != 0 ? state.isIceMakerSwitchVisible() : isIceMakerSwitchVisible,
                (mask & 32) != 0 ? state.isResetFilterEnabled() : isResetFilterEnabled,
                (mask & 64) != 0 ? state.getMaxLifeTimeString() : maxLifeTimeString,
                (mask & 128) != 0 ? state.isResetFilterSuccessful() : isResetFilterSuccessful);
    }
}
