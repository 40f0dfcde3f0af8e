/*
 * Places the app can open at startup; $ENTRIES holds all seven constants in declaration order.
 */
package app.analytics5;

import kotlin.enums.EnumEntriesKt;

public enum StartupDestination {
    HOME,
    TASK,
    FEED,
    PROFILE_ADD_ACCOUNT,
    PROFILE_WEB_SHOP,
    PROFILE_VOICE_ASSISTANT,
    PROVISIONING;
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
