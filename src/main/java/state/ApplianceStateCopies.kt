package state

import app.appliance.model.Appliance
import cleaning.ApplianceWrapper
import device.RobotMapDetails
import wellbeing.PureiAppliance

/**
 * [this] appliance with a change applied: [onMapPresetChange] gives a robot's (cleaning.ApplianceWrapper)
 * map after its map preset changed; [onRoomMapChange] gives a Pure i robot's (wellbeing.PureiAppliance)
 * room map. Any other appliance, or no change given for its kind, is given back as it is.
 */
fun Appliance.copyState(
    onMapPresetChange: ((Appliance) -> RobotMapDetails)? = null,
    onRoomMapChange: ((Appliance) -> RobotMapDetails)? = null,
): Appliance = when {
    this is ApplianceWrapper && onMapPresetChange != null -> copy(mapDetails = onMapPresetChange(this))
    this is PureiAppliance && onRoomMapChange != null -> copy(roomMap = onRoomMapChange(this))
    else -> this
}
