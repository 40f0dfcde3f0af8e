package routinestate

/** The routine editor's state: whether a reminder may be added and whether the footer shows. */
class RoutinesState(val isReminderAvailable: Boolean, val showsFooter: Boolean)
