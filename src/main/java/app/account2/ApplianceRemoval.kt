package app.account2

import app.wellbeing.reducer.Action2

/** Saves the user's app rating and whether the rate-us dialog shows again. */
data class ApplianceRemoval(val appRating: Int?, val showRateUsDialog: Boolean?) : Action2
