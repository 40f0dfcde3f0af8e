package app.wellbeing

import app.appliance.model.ApplianceType

/** A connected wellbeing appliance (purifier, robot cleaner ...) as the menus and commands address it: its id and type. */
interface WellbeingDevice {
    val id: String
    val type: ApplianceType
}
