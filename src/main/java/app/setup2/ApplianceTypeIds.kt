package app.setup2

import app.appliance.model.ApplianceType

/** The type's identifier as the cloud names it (the appliance data's "applianceType" code). */
fun ApplianceType.getIdentifier(): String = code

/** The stand-in name of an appliance of this type that has none (the entry's name). */
fun ApplianceType.getFakeIdentifier(): String = name
