/*
 * Enum of fixed commands, each holding one string value, with an entries list and a companion
 * object.
 */
package app.lanvovio;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Commands sent to the pelrovo feature; each maps to a fixed wire string.
 */
public enum PelrovoCommand {
    DETERGENT_DUAL_ON("PELROVO_DETERGENT_DUAL_ON"),
    DETERGENT_DUAL_OFF("PELROVO_DETERGENT_DUAL_OFF"),
    LINK_ON("PELROVO_LINK_ON"),
    LINK_OFF("PELROVO_LINK_OFF"),
    ELNETO_ON("PELROVO_ELNETO_ON"),
    ELNETO_OFF("PELROVO_ELNETO_OFF"),
    OFF("PELROVO_OFF");
    
    /**
     * Built once from values() in declaration order, from DETERGENT_DUAL_ON through OFF.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PelrovoCommandCompanion Companion = new PelrovoCommandCompanion();
    private final String value;

    private PelrovoCommand(String value2) {
        this.value = value2;
    }

    /**
     * Returns the string given at declaration; e.g. LINK_OFF gives PELROVO_LINK_OFF.
     */
    public final String getValue() {
        return this.value;
    }
}
