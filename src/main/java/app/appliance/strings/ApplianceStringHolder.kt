package app.appliance.strings

import app.appliance.model.Appliance

/** The texts of an appliance the screens show: its id and name. */
data class ApplianceStringHolder(val id: String, val name: String) {
    companion object {
        fun fromAppliance(appliance: Appliance): ApplianceStringHolder = ApplianceStringHolder(appliance.id, appliance.name)
    }
}
