package app.cooling

/** The cooling modes a fridge's controls pick: eco, or manual for the chill or the freezer cavity. */
enum class CoolingMode {
    ECO,
    MANUAL_CHILL,
    MANUAL_FREEZER,
}
