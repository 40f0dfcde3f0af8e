package app.components

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The label of an appliance type by its name (e.g. "DEHUMIDIFIER"); its label key is the type's name. */
fun applianceTypeLabel(type: String): String = ResourceStrings.getString(Keys.keyOf(type))
