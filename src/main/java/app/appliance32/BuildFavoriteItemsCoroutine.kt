/*
 * Turns a selected favorite into robot commands and emits them to the collector one at a time,
 * with a 10 ms pause after each. The favorite's first setting whose selection is the everywhere
 * key or the map key picks the path. The everywhere path takes its commands from RobotStateMapper.
 * The map path builds the zone states, then zone toggles and power-mode changes, and ends by
 * switching the tab.
 */
package app.appliance32

import app.dalvolia.RobotStateMapper
import app.care.debugmenu.AppState
import app.favorite.RvcSetting
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.CleaningMode
import wellbeing.ListItemState
import wellbeing.ZoneSettingType

/**
 * List of commands for selectFavorite
 */
internal suspend fun buildFavoriteItemsCoroutine(
    collector: FlowCollector<ApplianceCommand>,
    rvcMiddleware: WellbeingRvcMiddleware,
    appState: AppState,
    action: Action2
) {
    // Throws ClassCastException if the action is not FavoriteSelected.
    action as FavoriteSelected
    val applianceId = action.applianceId
    // Returns without emitting anything when no ListItemState is found for this appliance id.
    val wellbeingRvc = WellbeingRvcMiddleware.findWellbeingRvc(rvcMiddleware, appState, applianceId)
        as? ListItemState ?: return

    val favorite = action.selectedFavorite
    var commands: List<ApplianceCommand> = mutableListOf()

    favorite?.let {
        val applianceSettings = favorite.applianceSettings
        // Only the first setting that chooses everywhere or a map drives the mode; if none does,
        // or the settings list is null, nothing is emitted.
        val setting = applianceSettings?.firstOrNull() { it ->
            val rvcSetting = it as RvcSetting
            rvcSetting.selection == ZoneSettingType.EverywhereSetting.key
                    || rvcSetting.selection == ZoneSettingType.MapSetting.key
        } as RvcSetting? ?: return

        if (setting.selection == ZoneSettingType.EverywhereSetting.key) {
            commands = RobotStateMapper.buildEverywhereCommands(
                everywhereSetting = setting.everywhereSetting,
                rvc = wellbeingRvc
            )
        } else {
            val list = mutableListOf<ApplianceCommand>()

            // The favorite's persistent map id must match one of the appliance's maps, otherwise
            // nothing is emitted.
            val map = wellbeingRvc.maps.find { map -> map.mapId == setting.mapSetting?.persistentMapId }
                ?: return

            val zoneSettings = applianceSettings?.filter { (it as RvcSetting).zoneSetting != null } ?: emptyList()
            // With no zone settings, the map path emits nothing, not even the zone states.
            if (!zoneSettings.any()) {
                return
            }

            list.addAll(RobotStateMapper.buildZoneStates(map, wellbeingRvc.applianceId))

            zoneSettings.forEach {
                (it as RvcSetting).zoneSetting?.apply {
                    val zone = map.zones.find { zone -> zone.zoneId == zoneId }
                    val powerMode = powerMode
                    list.addAll(buildList {
                        // A zone setting whose zone is not on the map adds no commands.
                        if (zone != null) {
                            add(
                                ToggleZoneToBeCleaned(
                                    applianceId = wellbeingRvc.applianceId,
                                    selectedMap = map.mapId,
                                    zone = zone,
                                    isToBeCleaned = true
                                )
                            )
                            // The comparison uses the favorite's raw value, before the NotSet
                            // fallback is applied.
                            if (zone.powerMode != powerMode) {
                                add(
                                    SetPowerModeForZoneCleaning(
                                        applianceId = wellbeingRvc.applianceId,
                                        selectedMap = map.mapId,
                                        zone = zone,
                                        powerMode = powerMode ?: CleaningMode.NotSet,
                                    )
                                )
                            }
                        }
                    })
                }
            }
            list.add(SetSelectedTabIndex(1))
            commands = list
        }
    }

    // The list stays empty when the favorite is null, so nothing is emitted.
    commands.forEach {
        collector.emit(it)
        delay(10) // short pause between consecutive commands
    }
}
