/*
 * Lists three triggers for starting onboarding: high intent, a connected appliance and app
 * startup; getEntries returns the list built once from values().
 */
package app.events;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Reasons that can trigger onboarding.
 */
public enum StartTrigger {
    HIGH_INTENT_START,
    APPLIANCE_CONNECTED,
    APP_STARTUP;

    private static final EnumEntries<StartTrigger> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StartTrigger> getEntries() {
        return entries;
    }
}
