package app.care2

import app.appliance.model.ApplianceType

/** Whether the care appliance type has the steam programs (steam mode, dewrinkler): the washers. */
fun ApplianceType.supportsSteam(): Boolean = isWasher()
