package details

import rows.DrainDetails

/** An appliance's details as its rows' actions read them: its id and its drain, if it has one. */
data class ApplianceDetails2(val id: String, val drainInfo: DrainDetails? = null)
