/*
 * Each preset owns one settings object, built when the enum loads and returned as is by
 * getSettings.
 */
package app.cleaning2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MapPreset {
    None(new MapInteractorSettings(1.0f, 1.0f, 1.0f, 1.0f, 16)),
    /**
     * Flags 25 replace the zero base and iso scales with 1000 and 20, giving resultingScale 200
     * here and 40 for Midas.
     */
    Purei(new MapInteractorSettings(0.0f, 100.0f, 325.0f, 0.0f, 25)),
    Midas(new MapInteractorSettings(0.0f, 500.0f, 1750.0f, 0.0f, 25));

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final MapInteractorSettings settings;

    private MapPreset(MapInteractorSettings settings) {
        this.settings = settings;
    }

    public final MapInteractorSettings getSettings() {
        return this.settings;
    }
}
