package app.schedule

/** How an appliance's time is set: by its start, by its end, or not at all. */
enum class ScheduleMode {
    Start,
    Stop,
    NotSet,
}
