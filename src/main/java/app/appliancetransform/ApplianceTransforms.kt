package app.appliancetransform

import app.appliance.model.Appliance
import wellbeing.CleanZoneMapItem
import wellbeing.ListItemState
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * The appliance transform in the form the purifier's ionizer action (app.appliance32's
 * ApplianceSyncHandler) calls it: each purifier with its ionizer set to what [ionizerModifier] gives
 * for the ionizer it has. [fanSettingsModifier], [dayModeModifier] and [nightModeModifier] change
 * settings that no appliance model of this tree holds, so they leave the appliance as it is. A robot
 * (wellbeing.ListItemState) gets the clean-zone maps that [cleanZoneMaps] gives for its own; other
 * appliances are unchanged.
 */
fun applyApplianceTransformWithDefaults(
    appliance: Appliance,
    fanSettingsModifier: (Boolean?) -> Boolean? = { it },
    dayModeModifier: (Boolean?) -> Boolean? = { it },
    nightModeModifier: (Boolean?) -> Boolean? = { it },
    ionizerModifier: (Boolean?) -> Boolean? = { it },
    cleanZoneMaps: (List<CleanZoneMapItem>) -> List<CleanZoneMapItem> = { it },
): Appliance = when (appliance) {
    is ListItemState -> appliance.copy(cleanZoneMaps = cleanZoneMaps(appliance.cleanZoneMaps))
    is WellbeingPurifier -> appliance.copy(ionizer = ionizerModifier(appliance.ionizer))
    is WellbeingAirPurifier -> appliance.copy(ionizer = ionizerModifier(appliance.ionizer))
    is WellbeingPurifierA5A7 -> appliance.copy(ionizer = ionizerModifier(appliance.ionizer))
    else -> appliance
}
