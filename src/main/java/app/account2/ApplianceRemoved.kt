package app.account2

import app.wellbeing.reducer.Action2

/** The app rating and rate-us choice were saved. */
data class ApplianceRemoved(val appRating: Int?, val showRateUsDialog: Boolean?) : Action2
