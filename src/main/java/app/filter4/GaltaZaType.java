package app.filter4;

import app.ui10.TextHelpers;

import wA.EnumEntries;

/**
 * ControlActionHandler tests raw ordinals 1 and 2, so reordering these constants changes which job
 * is launched.
 */
public enum GaltaZaType {
    FAN_SPEED,
    START_OR_STOP_FAN,
    ON_OR_OFF_LIGHT;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
