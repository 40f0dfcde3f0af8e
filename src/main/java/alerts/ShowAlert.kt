package alerts

import app.wellbeing.reducer.Action2

/** Asks the screen to show the alert of [type]. */
data class ShowAlert(val type: AlertType) : Action2
