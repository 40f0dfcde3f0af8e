/*
 * Two smart features, each paired with the string getType returns: PELROVO with PelroVo and
 * WIFI_ALWAYS_ON with WifiAlwaysOn.
 */
package app.faq.types;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartFeatureType {
    PELROVO("PelroVo"),
    WIFI_ALWAYS_ON("WifiAlwaysOn");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    SmartFeatureType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
