package app.feed.model

/**
 * Where a feed list item (or an appliance route of a help sheet) leads: the cleaning or care
 * guide it opens.
 */
enum class CleaningProgram {
    DW_CLEAN_FILTER,
    DW_CLEAN_SPRAY_ARMS,
    PELROVO_LEFT,
    PELROVO_RIGHT,
    CLEAN_DRAIN_FILTER,
    CLEAN_DRAIN_FILTER_LATAM,
    CLEAN_HEAT_EXCHANGE_AREA,
    CLEAN_SECONDARY_FLUFF_FILTER,
    ASSISTED_COOKING_GET_STARTED,
}
