package app.events

import app.wellbeing.reducer.Action2

/** Show [dialog] over the setup. */
data class ShowDialog(val dialog: Any?) : AppEvent, Action2
/** Start the troubleshooting for [cause]. */
data class StartTroubleshoot(val cause: Any?) : AppEvent, Action2
data object ClearTroubleshoot : AppEvent, Action2
/** The call-to-action mode was turned on or off. */
data class CtaModeChanged(val enabled: Boolean) : AppEvent, Action2
/** The app came to the front ([visible]) or went to the back. */
data class AppVisibilityChanged(val visible: Boolean) : AppEvent, Action2
