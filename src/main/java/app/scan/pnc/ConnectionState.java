package app.scan.pnc;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Connection outcomes; only CONNECTED and NOT_CONNECTED get dedicated switch cases.
 */
public enum ConnectionState {
    CONNECTED,
    NOT_CONNECTED,
    TELEPHONE,
    UNKNOWN;

    private static final a_2 ENTRIES = w4_2.c(values());
}
