package app.appliance

/** Whether the oven's food probe is plugged into the cavity. */
enum class FoodProbeInsertionState {
    NOT_INSERTED,
    INSERTED,
}
