package wellbeing;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Same constants as ConnectionStatusLevel, but it is a separate type, and values of the two are
 * not interchangeable.
 */
public enum ConnectionStatus2 {
    Active,
    InActive,
    Missing;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final ActiveStatusResolver Companion = new ActiveStatusResolver();

    ConnectionStatus2() {
    }
}
