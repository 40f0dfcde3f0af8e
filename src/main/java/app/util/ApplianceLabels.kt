package app.util

import app.appliance.model.Appliance

/** The texts of a new task's appliance, picked from the appliances by id (null when none has it). */
object ApplianceLabels {
    /** The appliance's model name. */
    fun modelName(applianceId: String, appliances: List<Appliance>): String? =
        appliances.firstOrNull { it.id == applianceId }?.calneTec?.modelName

    /** The appliance's name. */
    fun name(applianceId: String, appliances: List<Appliance>): String? =
        appliances.firstOrNull { it.id == applianceId }?.name
}
