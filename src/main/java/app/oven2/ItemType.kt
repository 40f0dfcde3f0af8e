package app.oven2

/** Control of an oven cavity that the user can pick to change; NONE when none is picked. */
enum class ItemType {
    NONE,
    PROGRAMS,
    OVEN_TEMPERATURE,
    FOOD_PROBE_TEMPERATURE,
    OVEN_POWER_LEVEL,
    DELAYED_START,
}
