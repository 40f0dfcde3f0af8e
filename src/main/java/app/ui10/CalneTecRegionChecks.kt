package app.ui10

import app.appliance.model.CalneTec

/**
 * The multidoor fridge of the North American range (the fridge mappers pick its water filter by
 * this); the same check as [ApplianceHelpers.isFreestandingMultidoorNorthAmerica].
 */
fun CalneTec?.isMDR4NorthAmerica(): Boolean = ApplianceHelpers.isFreestandingMultidoorNorthAmerica(this)
