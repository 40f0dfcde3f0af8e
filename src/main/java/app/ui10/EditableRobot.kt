package app.ui10

import cleaning.ApplianceWrapper
import maps.ZoneMap
import wellbeing.ListItemState

/**
 * The robot [appliance] of the store as the map editor (MapEditScreen, app.appliance14
 * DeviceScreenContent) reads it: a [ListItemState] as it is; the store's robot
 * ([ApplianceWrapper], built by its state mapper) with its identity and its stored maps, each as
 * the editor's map entry under the name its maps list gives it (the map's id in the editor's route);
 * anything else is no robot with maps (null).
 */
internal fun editableRobot(appliance: Any?): ListItemState? = when (appliance) {
    is ListItemState -> appliance
    is ApplianceWrapper -> ListItemState(
        id = appliance.id,
        name = appliance.name,
        type = appliance.type,
        created = appliance.created,
        calneTec = appliance.calneTec,
        connectionState = appliance.connectionState,
        capabilities = null,
        isQuiet = null,
        zoneItems = appliance.maps.orEmpty().map { ZoneMap(mapId = it.name, name = it.name) },
    )
    else -> null
}
