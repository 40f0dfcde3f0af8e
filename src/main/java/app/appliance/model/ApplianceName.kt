package app.appliance.model

/**
 * The kinds of appliance the app names to the user (in suggestions, reminders and licences),
 * one per product family.
 */
enum class ApplianceName {
    OVEN,
    DUAL_OVEN,
    HOBS,
    HOOD,
    FRIDGE,
    DISHWASHER,
    WASHING_MACHINE,
    WASHER_DRYER,
    TUMBLE_DRYER,
    AIR_PURIFIER,
    AIR_CONDITIONER,
    DEHUMIDIFIER,
    ROBOT,
    ;

    /** The name analytics sends for the family: the entry's name (placeholder). */
    val value: String get() = name
}
