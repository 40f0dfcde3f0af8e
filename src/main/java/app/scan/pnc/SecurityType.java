package app.scan.pnc;

import app.ui10.w4_2;
import wA.a_2;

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
    private static final a_2 ENTRIES;
    private final String type;

    static {
        // ENTRIES is built before Companion, so entries already exist when lookups begin.
        ENTRIES = w4_2.c(SecurityType.values());
        Companion = new SecurityTypeLookup();
    }

    private SecurityType(String s1) {
        this.type = s1;
    }

    public static a_2 getEntries() {
        return SecurityType.ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
