package app.account2

import account.model.Address3
import app.wellbeing.reducer.Action2

/** The contact [addresses] were saved under [category]. */
data class AppRoutesA(val addresses: List<Address3>, val category: String?) : Action2
