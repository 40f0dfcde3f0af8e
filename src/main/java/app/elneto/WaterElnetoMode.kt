package app.elneto

/**
 * The water softener modes an appliance reports by name ([WaterElnetoModeParser]); [DISABLED]
 * stands for the softener switched off and for any name the app does not know.
 */
enum class WaterElnetoMode {
    DISABLED,
}
