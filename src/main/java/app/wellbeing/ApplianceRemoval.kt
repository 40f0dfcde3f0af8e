package app.wellbeing

import app.wellbeing.reducer.Action2

/** The wellbeing appliance [applianceId] is to be removed; [favorites] are the favourites held for it when it was asked. */
data class ApplianceRemoval(val applianceId: String, val favorites: List<*>?) : Action2
