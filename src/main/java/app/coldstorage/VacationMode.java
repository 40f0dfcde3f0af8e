/*
 * Single mode-card item for vacation mode, giving its icon name, title key and description key
 * through switches on the one constant.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * <p>the 'Vacation Mode' item for the mode cards list</p>
 * */
public enum VacationMode implements ModeCardInfo {
    VACATION_MODE;

    /**
     * An empty companion instance kept for callers that reach the enum through it.
     */
    public static final VacationModeCompanion Companion = new VacationModeCompanion();
    private static final EnumEntries<VacationMode> ENTRIES = EnumEntriesKt.enumEntries(VacationMode.values());

    @Override
    public String getIcon() {
        switch (this) {
            case VACATION_MODE:
                return "vacation_mode";
            default:
                // Cannot be reached while VACATION_MODE is the only constant; a new constant would
                // throw here until it gets its own case.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public TextKey getDescription() {
        switch (this) {
            case VACATION_MODE:
                return Keys.keyOf("ColdStorage_HolidayMode_Header");
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the key named Body, while getDescription returns the one named Header.
     */
    @Override
    public TextKey getTitle() {
        switch (this) {
            case VACATION_MODE:
                return Keys.keyOf("ColdStorage_HolidayMode_Body");
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
