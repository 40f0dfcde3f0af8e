/*
 * Turns saved robot cleaner selections into RvcSetting rows for display. buildItems reads the
 * appliance from the view model state once, then decodes each selection's JSON value according to
 * its selection key. Everywhere runs get a fixed label, map runs the map's name, and zone runs the
 * zone's name, both looked up in the same list of maps. The power icon depends on whether the
 * appliance reports power levels. The view model is fetched lazily from SettingsScreens3's Koin
 * container.
 */
package app.appliance28

import app.dalvolia.RobotStateMapper
import app.api.Keys
import app.appliance.settings.UserSelection
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.favorite.RvcSetting
import app.screens2.SettingsScreens3
import app.viewmodel2.FlowViewModel
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import wellbeing.EverywhereSetting
import wellbeing.ListItemState
import wellbeing.MapSetting
import wellbeing.ZoneSetting
import wellbeing.ZoneSettingType
import app.favorites2.ApplianceId

class CleanSettingsItems(
    service: RobotStateMapper,
    api: LabelResolver,
) : FavoriteMapper(), KoinComponent {

    /**
     * Resolved on first access, so building this object does not touch Koin; the synchronized mode
     * makes concurrent first reads share one instance.
     */
    private val applianceHolder: FlowViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FlowViewModel>()
    }

    override fun getKoin(): Koin {
        return SettingsScreens3.getKoin()
    }

    override suspend fun buildItems(applianceId: ApplianceId, selections: List<UserSelection>): List<RvcSetting> {
        val list = arrayListOf<RvcSetting>()
        // This is a hard cast: an appliance that is not a ListItemState throws here before any
        // selection is read.
        val melroZa = (applianceHolder.getState() as AppState).coreState.appliances.getAppliance(applianceId) as ListItemState
        // False both when capabilities is null and when powerLevels is false.
        val powerLevels = melroZa.capabilities?.powerLevels == true
        val zoneMaps = melroZa.zoneMaps
        for (userSelection in selections) {
            when {
                userSelection.selection == ZoneSettingType.EverywhereSetting.key -> {
                    // kotlinx.serialization throws on a malformed value, which aborts the whole
                    // list rather than skipping one row.
                    val everywhereSetting = Json.decodeFromString<EverywhereSetting>(userSelection.value)
                    list.add(
                        RvcSetting(
                            settingIcon = RobotStateMapper.getPowerModeName(everywhereSetting.powerMode, powerLevels),
                            settingName = ResourceStrings.getString(Keys.keyOf("Remote_Clean_Everywhere")),
                            selection = userSelection.selection,
                            selectionValue = userSelection.value,
                            everywhereSetting = everywhereSetting
                        )
                    )
                }

                userSelection.selection == ZoneSettingType.MapSetting.key -> {
                    val mapSetting = Json.decodeFromString(MapSetting.serializer(), userSelection.value)
                    // When no stored map has this id, the row is still added, with an empty name.
                    val zoneMap = zoneMaps.firstOrNull { it.id == mapSetting.persistentMapId }
                    list.add(
                        RvcSetting(
                            settingIcon = "map",
                            settingName = zoneMap?.name ?: "",
                            selection = userSelection.selection,
                            selectionValue = userSelection.value,
                            mapSetting = mapSetting
                        )
                    )
                }

                userSelection.selection == ZoneSettingType.ZoneSetting.key -> {
                    val zoneSetting = Json.decodeFromString<ZoneSetting>(userSelection.value)
                    // The name is empty if either the parent map or the zone inside it is not
                    // found. Selections whose key matches none of the three branches are skipped.
                    val zoneMap = zoneMaps.firstOrNull { it.id == zoneSetting.parentMapId }
                    list.add(
                        RvcSetting(
                            settingIcon = RobotStateMapper.getPowerModeName(zoneSetting.powerMode, powerLevels),
                            settingName = zoneMap?.zones?.firstOrNull { it.id == zoneSetting.zoneId }?.name ?: "",
                            selection = userSelection.selection,
                            selectionValue = userSelection.value,
                            zoneSetting = zoneSetting
                        )
                    )
                }
            }
        }
        return list
    }
}
