package app.setup;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Outcome of an attempt to connect during setup.
 */
public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    FAILED;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    private ConnectionStatus() {
    }
}
