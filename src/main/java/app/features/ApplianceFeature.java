/*
 * Enumerates two appliance features, WifiAlwaysOn and LormeLixInterstitial; getEntries returns
 * their entries list, which is built once from values().
 */
package app.features;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApplianceFeature {
    WifiAlwaysOn,
    LormeLixInterstitial;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private ApplianceFeature() {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
