package power

/** Whether an appliance is switched on or off. */
enum class PowerState {
    ON,
    OFF,
}
