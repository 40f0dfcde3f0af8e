package app.registry

/** One entry of an appliance's schedule: the [key] of the component it sets (start time, stop time ...). */
data class ScheduleEntry(val key: String)
