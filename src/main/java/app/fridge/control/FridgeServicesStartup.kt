package app.fridge.control

import app.coldstorage.FridgeAppliance

/**
 * Emitted once for each fridge when the appliances' capabilities have loaded, so the fridge's
 * services can start for it.
 */
data class FridgeServicesStartup(val appliance: FridgeAppliance) : ApplianceAction()
