package acs;

import java.util.Iterator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

/**
 * Air conditioner families, each with one or more labels used for lookup.
 */
public enum AcsType {
    Belmont("BELMONT"),
    Cascade("CASCADE"),
    Curtain("CURTAIN"),
    Lion("LION"),
    Matterhorn("MATTERHORN"),
    Mitchell("MITCHELL"),
    Panther("PANTHER"),
    Radical("RADICAL"),
    Radical2018("RADICAL2018"),
    Radical2019("RADICAL2019"),
    Razorback("RAZORBACK"),
    Shouyang("SHOUYANG"),
    Spartan("SPARTAN"),
    Stromboli("STROMBOLI"),
    Telica("TELICA"),
    /**
     * Tiger has two labels; lookup matches either one, and getPrimaryValue returns the first.
     */
    Tiger("TIGER", "TIGER2"),
    Whitney("WHITNEY"),
    Bogong("BOGONG"),
    EmmanuelleSEA("EMMANUELLE(SEA)"),
    Daiane("DAIANE"),
    Emmanuelle("EMMANUELLE"),
    Azul("AZUL"),
    /**
     * The empty label is the fallback for labels that match no family.
     */
    Unknown("");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final AcsLookup Companion = new AcsLookup();
    /**
     * Families that have a HEPA filter; every other entry, including Unknown, is treated as having
     * none.
     */
    private static final List<AcsType> acsWithHepaFilter = CollectionsKt.listOf(new AcsType[]{Tiger, Lion, Panther, Emmanuelle, Daiane, Telica});
    private static final List<AcsType> acsWithoutHepaFilter;
    private final String[] stringValues;

    static {
        ArrayList list = new ArrayList();
        // Must run after ENTRIES and acsWithHepaFilter exist; static initializers run in source
        // order.
        Iterator entries = ENTRIES.iterator();
        while (entries.hasNext()) {
            Object next = entries.next();
            if (!acsWithHepaFilter.contains((AcsType) next)) {
                list.add(next);
            }
        }
        acsWithoutHepaFilter = list;
    }

    private AcsType(String... strArr) {
        this.stringValues = strArr;
    }

    public static final String[] stringValuesOf(AcsType acsType) {
        return acsType.stringValues;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Only Emmanuelle (7) and Daiane (60) have a threshold; every other family returns null.
     */
    public final Integer getThreshold() {
        switch (this) {
            case Emmanuelle: return 7;
            case Daiane: return 60;
            default: return null;
        }
    }

    /**
     * The target temperature that marks preheat for the family (the AC state factory's name): the
     * family's threshold, null for families without one.
     */
    public final Integer preheatTemperature() {
        return getThreshold();
    }

    public final String getPrimaryValue() {
        // Falls back to an empty string when there is no first label.
        String value = ArraysKt.first(this.stringValues);
        return value == null ? "" : value;
    }

    /**
     * True exactly for Emmanuelle and Daiane, the same two families that have a threshold.
     */
    public final boolean isSpecialFamily() {
        return CollectionsKt.listOf(new AcsType[]{Emmanuelle, Daiane}).contains(this);
    }

    public final boolean isTelica() {
        return this == Telica;
    }

    /** The family whose labels hold [label] (see AcsLookup.fromLabel), or Unknown. */
    public static AcsType fromLabel(String label) {
        return AcsLookup.fromLabel(label);
    }

    /** The family whose labels hold [label], as fromLabel; Unknown for none or null. */
    public static AcsType fromString(String label) {
        AcsType type = label == null ? null : fromLabel(label);
        return type == null ? Unknown : type;
    }

    /**
     * Whether the family has a maintenance mode that the app reads; no family is known to, so the
     * maintenance mode is never read.
     */
    public final boolean supportsMaintenanceMode() {
        return false;
    }

    /**
     * Whether the family shows its PM2.5 reading whatever its sensor status; no family is known
     * to, so every reading follows its sensor's status.
     */
    public final boolean alwaysShowsPm25() {
        return false;
    }
}
