package extensions

import app.appliance.model.Appliance
import rvcdata.CleanZoneMap
import wellbeing.WellbeingRvc

/** The maps of a robot with their cleaning zones, as a robot's edit ([editRvc]) changes them. */
data class RvcMapState(val zalbeLioWithCleanZones: List<CleanZoneMap>?)

/**
 * The robot with its maps changed by [mapState] (app.appliance32.ReorderCleanZones). A robot of this
 * build (cleaning.ApplianceWrapper) keeps no maps with cleaning zones, so it stays as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun WellbeingRvc.editRvc(mapState: RvcMapState.() -> RvcMapState): Appliance = this as Appliance
