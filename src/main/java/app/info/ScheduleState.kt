package app.info

/** The scheduling info section's state: whether the start-later tip is shown (app.care.cycle.SettingsContent index 2). */
data class ScheduleState(val showStartLaterNote: Boolean = false)
