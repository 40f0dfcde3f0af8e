/*
 * Lists the two power states, ON and OFF, each carrying the matching uppercase text returned by
 * getState.
 */
package app.power2;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PowerState {
    ON("ON"),
    OFF("OFF");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String state;

    PowerState(String str) {
        this.state = str;
    }

    public final String getState() {
        return this.state;
    }
}
