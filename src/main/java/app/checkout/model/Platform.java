/*
 * Lists the Android and iOS platforms, each carrying the display identifier returned by
 * getIdentifier; entries is built once from values().
 */
package app.checkout.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Platform {
    ANDROID("Android"),
    IOS("iOS");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String identifier;

    Platform(String str) {
        this.identifier = str;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
