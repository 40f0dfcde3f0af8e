package care

/** Where a care card leads: changing a detergent tank's liquid, or one of the cleaning guides. */
enum class CareNavigationType {
    CHANGE_LIQUID_RIGHT,
    CHANGE_LIQUID_LEFT,
    CLEAN_HEAT_EXCHANGE_AREA,
    CLEAN_DRAIN_FILTER,
    CLEAN_SECONDARY_FLUFF_FILTER,
    DW_CLEAN_FILTER,
    DW_CLEAN_SPRAY_ARMS,
}
