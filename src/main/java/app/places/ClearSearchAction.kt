package app.places

import app.wellbeing.reducer.Action2

/** Clears the place search results. */
object ClearSearchAction : Action2
