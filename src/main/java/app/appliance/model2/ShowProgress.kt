package app.appliance.model2

import app.wellbeing.reducer.Action2

/** Setup flow action: shows the progress indicator ([show] true) or hides it again. */
data class ShowProgress(val show: Boolean) : Action2
