/*
 * Action asking for the chill drinks timer of the carried fridge.
 */
package app.fridge.control

import app.coldstorage.FridgeAppliance

data class StartDigitalChillDrinksTimer(val fridge: FridgeAppliance) : ApplianceSimpleAction()
