package session

import app.wellbeing.reducer.Action2

/** The user chose [country] (null: none). */
data class SelectCountry(val country: SessionCountry?) : Action2
