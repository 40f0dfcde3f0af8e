/*
 * Lists six cleaning steps, each with a fixed page count; for example, CLEAN_THE_DRAIN_FILTER
 * reports 3 pages and DW_CLEAN_THE_DRAIN_FILTER reports 1.
 */
package app.care.cleaning;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CleaningStep {
    CLEAN_SECONDARY_FLUFF_FILTER(2),
    CLEAN_THE_DRAIN_FILTER(3),
    CLEAN_THE_CONDENSER(2),
    CLEAN_THE_DRAIN_FILTER_LATAM(3),
    DW_CLEAN_THE_DRAIN_FILTER(1),
    DW_CLEAN_SPRAY_ARMS(3);

    /**
     * Companion is a RoutineListState instance.
     */
    public static final RoutineListState Companion = new RoutineListState();
    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntries<CleaningStep> entries = EnumEntriesKt.enumEntries(values());
    private final int numberOfPages;

    CleaningStep(int i) {
        this.numberOfPages = i;
    }

    public final int getNumberOfPages() {
        return this.numberOfPages;
    }
}
