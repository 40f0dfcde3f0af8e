package caldatia

import app.appliance.model.Appliance
import applianceutils.updateRvc
import cleaning.ApplianceWrapper
import extensions.editRvc

/**
 * The robot [ApplianceWrapper] with [commandProcessor] applied to its task state (the robot's own
 * model, [rvcTaskState]): the appliance that the store's UpdateApplianceFromModel puts in place.
 */
fun ApplianceWrapper.toDefaultTransformer(
    commandProcessor: (ApplianceWrapper) -> ApplianceWrapper,
): Appliance = updateRvc(this, midasUpdate = commandProcessor)

/**
 * The robot with its maps with cleaning zones changed by [maps] (the robot's edit,
 * [extensions.editRvc], as app.appliance32.ReorderCleanZones makes it).
 */
fun wellbeing.WellbeingRvc.applianceMapper(
    maps: (List<rvcdata.CleanZoneMap>) -> List<rvcdata.CleanZoneMap>,
): Appliance = editRvc(mapState = { copy(zalbeLioWithCleanZones = maps(zalbeLioWithCleanZones.orEmpty())) })
