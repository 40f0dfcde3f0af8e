package app.power2;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Power states, each with a string form equal to its constant name.
 */
public enum PowerState {
    ON("ON"),
    OFF("OFF");

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final String state;

    PowerState(String str) {
        this.state = str;
    }

    public final String getState() {
        return this.state;
    }
}
