package app.appliance.config

/** The state an appliance reports for a setting that can be switched on and off. */
enum class ToggleState {
    ENABLED,
    DISABLED;

    companion object {
        /** Every toggle state, in declaration order. */
        fun all(): List<ToggleState> = entries
    }
}
