/*
 * Turns a favorite's raw key/value selections into display items for mode, fan speed and target
 * temperature. buildItems matches each selection's key against three capability keys and builds an
 * ApplianceSetting with an icon and a localized label, and the inherited FavoriteMapper methods
 * call it to fill a Favorite's settings.
 */
package app.appliance28

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.capabilities2.CapabilityKey as Capability
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import remote.FanSpeed as FanSpeedUnit
import aircon.AcMode as OperatingMode
import resources.resourceOf

/**
 * Converts capability values into icon-keyed favorite items.
 */
class BasicIconMapper(
    val stringResolver: LabelResolver,
    val deviceStore: UnitConverter,
) : FavoriteMapper() {

    override suspend fun buildItems(
        script: String,
        selections: List<UserSelection>
    ): List<ApplianceSetting> {
        // mapNotNull keeps the input order and drops every selection whose key matches none of the
        // three branches, so the result can be shorter than the input.
        return selections.mapNotNull { selection ->
            when (selection.selection) {

                Capability.Mode.key -> {
                    // The value string is mapped to an OperatingMode, which supplies both the icon
                    // and the label resource.
                    val mode = OperatingMode.fromValue(selection.value)
                    ApplianceSetting(
                        icon = mode.icon,
                        favouriteOption = ResourceStrings.getString(mode.label),
                        selection = selection.selection,
                        value = selection.value
                    )
                }

                Capability.FanSpeedSetting.key-> {
                    ApplianceSetting(
                        icon = "iconFan",
                        favouriteOption = ResourceStrings.getString(FanSpeedUnit.fromValue(selection.value).label),
                        selection = selection.selection,
                        value = selection.value
                    )
                }

                // The value goes into the Temp_DegreesOnly template as the string it arrived as,
                // without being parsed.
                Capability.TargetTemperatureC.key -> {
                    ApplianceSetting(
                        icon = "iconTemperature",
                        favouriteOption = stringResolver.getFormattedString(resourceOf("Temp_DegreesOnly"),selection.value),
                        selection = selection.selection,
                        value = selection.value
                    )
                }
                else -> null
            }
        }
    }
}
