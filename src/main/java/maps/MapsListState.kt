package maps

import app.appliance.model.Appliance

/** The robot's maps list: the robot whose maps it lists. */
data class MapsListState(val appliance: Appliance)
