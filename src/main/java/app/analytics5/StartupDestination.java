package app.analytics5;

import app.ui10.w4_2;

/**
 * Where the app opens at startup.
 */
public enum StartupDestination {
    HOME,
    TASK,
    FEED,
    PROFILE_ADD_ACCOUNT,
    PROFILE_WEB_SHOP,
    PROFILE_VOICE_ASSISTANT,
    PROVISIONING;
    private static final kotlin.enums.EnumEntries $ENTRIES = w4_2.c(values());
}
