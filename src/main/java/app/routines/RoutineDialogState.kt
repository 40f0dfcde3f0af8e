package app.routines

/** The routine save/delete dialog's [title] and [body]. */
data class RoutineDialogState(val title: String = "", val body: String = "")
