package appliance

import app.wellbeing.reducer.Action2

/** Asks for the appliance flags of the country [countryIso] (null: none). */
data class ApplianceFlagRequest(val countryIso: String?) : Action2
