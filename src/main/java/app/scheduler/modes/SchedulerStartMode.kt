package app.scheduler.modes

/** The start modes the care scheduler offers. */
enum class SchedulerStartMode {
    START_NOW,
    START_AT_TIME,
    START_WHEN_ENERGY_IS_CHEAPEST,
}
