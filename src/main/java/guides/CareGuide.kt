package guides

/** The care guides the care screen opens (the entries callers name). */
enum class CareGuide {
    CLEAN_THE_CONDENSER,
    CLEAN_THE_DRAIN_FILTER,
    CLEAN_SECONDARY_FLUFF_FILTER,
    DW_CLEAN_THE_DRAIN_FILTER,
    DW_CLEAN_SPRAY_ARMS,
}
