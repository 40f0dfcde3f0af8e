package app.scan.pnc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries the security label used for lookup; OPEN is labelled "nopass", not its own
 * name.
 */
public enum SecurityType {
    OPEN("nopass"),
    WEP("WEP"),
    WPA("WPA"),
    WPA2("WPA2"),
    WPA3("WPA3"),
    SAE("SAE"),
    OWE("OWE");

    public static final SecurityTypeLookup Companion;
    private static final EnumEntries ENTRIES;
    private final String type;

    static {
        // ENTRIES is built before Companion, so entries already exist when lookups begin.
        ENTRIES = EnumEntriesKt.enumEntries(SecurityType.values());
        Companion = new SecurityTypeLookup();
    }

    private SecurityType(String s1) {
        this.type = s1;
    }

    public static EnumEntries getEntries() {
        return SecurityType.ENTRIES;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The entry whose type label equals value, ignoring case (for example "nopass" gives OPEN), or
     * null when none matches.
     */
    public static SecurityType fromValue(String value) {
        return SecurityTypeLookup.findByType(value);
    }
}
