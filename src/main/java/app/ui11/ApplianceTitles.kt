package app.ui11

import app.appliance.model.Appliance

/** The texts of a new task's appliance, picked from the appliances by id (null when none has it). */
object ApplianceTitles {
    /** The appliance's name. */
    fun primary(applianceId: String, appliances: List<Appliance>): String? =
        appliances.firstOrNull { it.id == applianceId }?.name

    /** The appliance's icon name. */
    fun secondary(applianceId: String, appliances: List<Appliance>): String? =
        appliances.firstOrNull { it.id == applianceId }?.iconName
}
