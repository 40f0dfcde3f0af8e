/*
 * Four authentication outcomes as enum constants, with a Companion pointing at EnumNameLookup's
 * shared instance and a Kotlin entries list built from values().
 */
package app.coldstorage;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * <p>authentication status</p>
 * */
public enum AuthState {
    AUTHENTIC,
    AUTHENTIC_BYPASS,
    NOT_AUTHENTIC,
    NOT_WORKING;

    public static final EnumNameLookup Companion = EnumNameLookup.INSTANCE;
    private static final EnumEntries<AuthState> ENTRIES = EnumEntriesKt.enumEntries(AuthState.values());
}
