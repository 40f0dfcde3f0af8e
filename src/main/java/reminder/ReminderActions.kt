package reminder

import app.wellbeing.reducer.Action2

/** Store action: the user opened a routine reminder (its notification is shown again). */
object ReminderOpened : Action2

/** Store action: load the reminder suggestions for the user's appliances. */
object RoutineReminderRequest : Action2
