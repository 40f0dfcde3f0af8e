package app.care.model

/**
 * The cycle sub-phases during which a laundry appliance holds its next step back, with the value
 * of the cycle sub-phase capability that marks each ([delay], the sub-phase's name).
 */
enum class SafetyDelays(val delay: String) {
    SAFETY_COOL_DOWN("SAFETY_COOL_DOWN"),
}
