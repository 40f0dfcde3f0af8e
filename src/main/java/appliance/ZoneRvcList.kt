package appliance

import app.appliance.model.ApplianceType

/** The zones of a robot's map as its zone list shows them: the [items] and the robot's type ([deviceType]). */
data class ZoneRvcList(
    val items: List<ZoneRvc> = emptyList(),
    val deviceType: ApplianceType? = null,
)
