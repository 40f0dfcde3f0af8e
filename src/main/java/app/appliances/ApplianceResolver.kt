package app.appliances

import app.appliance.model.Appliance
import app.appliance.model.CalneTec

/** Finds the product details (model, codes) of the user's appliances, from the list [appliances] gives. */
class ApplianceResolver(private val appliances: () -> List<Appliance> = { emptyList() }) {
    /** The product details of the appliance [applianceId], null when it is not among them. */
    fun find(applianceId: String): CalneTec? = appliances().firstOrNull { it.id == applianceId }?.calneTec
}
