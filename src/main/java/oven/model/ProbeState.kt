package oven.model

/** Whether the food probe is in the cavity. */
enum class ProbeState {
    INSERTED,
}
