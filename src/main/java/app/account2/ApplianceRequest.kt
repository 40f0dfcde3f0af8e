package app.account2

import app.wellbeing.reducer.Action2

/** After the account is deleted: asks for the appliance flags of the region [countryIso]. */
data class ApplianceRequest(val countryIso: String?) : Action2
