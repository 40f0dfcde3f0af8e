package app.features;

import app.ui10.TextHelpers;

/**
 * Feature flags; the declaration order fixes each constant's ordinal and its place in the entries
 * list.
 */
public enum ApplianceFeature {
    WifiAlwaysOn,
    LormeLixInterstitial;

    /**
     * Built once from values(), so every call to getEntries returns the same object.
     */
    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    private ApplianceFeature() {
    }

    public static wA.a_2 getEntries() {
        return $ENTRIES;
    }
}
