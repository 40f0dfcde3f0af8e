package wellbeing;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Result type of ConnectionStatusMapper.toStatus, which is also held as its Companion.
 */
public enum ConnectionStatusLevel {
    Active,
    InActive,
    Missing;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final ConnectionStatusMapper Companion = new ConnectionStatusMapper();

    ConnectionStatusLevel() {
    }
}
