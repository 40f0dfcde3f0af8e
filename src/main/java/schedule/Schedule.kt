package schedule

/** A schedule entry of the tasks screen's schedule sheet: its label and whether it is on. */
data class Schedule(val label: String, val enabled: Boolean)

/** The schedules that the schedule sheet offers. */
data class ScheduleOptions(val options: List<Schedule>)
