package appliance.config

import androidx.compose.ui.geometry.Offset
import appliance.ApplianceFlag

/** A path drawn on the robot's map: the points it runs through, in order. */
data class MapPath(val points: List<Offset>) : ApplianceFlag
