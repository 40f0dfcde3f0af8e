package app.account2

import app.wellbeing.reducer.Action2

/** Adds the contact address [value] under [category]. */
data class FillElementCompanion(val value: String, val category: String?) : Action2
