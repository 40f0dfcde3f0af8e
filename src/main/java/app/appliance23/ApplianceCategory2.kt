package app.appliance23

/**
 * The product category chosen on the select-product screen (ApplianceCatalog): each maps to the
 * product model whose setup it takes (ApplianceTypeMapper) and picks the setup flow.
 */
enum class ApplianceCategory2 {
    AIR_CONDITIONER,
    AIR_CONDITIONER_SPLIT,
    AIR_CONDITIONER_WINDOW,
    AIR_PURIFIER,
    DEHUMIDIFIER,
    ROBOT_VACUUM_CLEANER,
    FRIDGE_AND_FREEZER,
    HOOD,
    DOWNDRAFT_STOVE,
    STOVE,
    OVEN,
    DOUBLE_OVEN,
    DISHWASHER,
    WASHING_MACHINE,
    WASHING_MACHINE_TOP,
    WASHER_DRYER,
    TUMBLE_DRYER,
    MUSKETEER,
}
