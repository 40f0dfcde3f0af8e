package presets

/**
 * The two kinds of scheduler preset a user can pick: finish the program by wake-up time, or start
 * it when the electricity price is lowest. The screens pick the preset's title, subtitle and
 * start-time label by it, and only the cheapest-energy kind is tracked as a price action.
 */
enum class PresetType {
    READY_WHEN_WAKEUP,
    START_WHEN_ENERGY_IS_CHEAPEST,
}
