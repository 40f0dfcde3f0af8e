/*
 * Records an analytics event for a settings change and then passes the option on to
 * CareViewModel.onOptionSelected. The fixed mode chooses which setting is reported: 0 for water
 * elneto, 1 for extra rinse default, and any other mode for the water hardness pair. Each branch
 * builds a tag with its screen name, adds appliance, firmware and connection details from the same
 * Appliance, tracks it, and only then forwards the option. A failing cast or value conversion
 * therefore stops both the tracking and the selection.
 */
package app.appliance.ui4

import app.analytics.AnalyticsEvent
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import app.ui10.addApplianceParams as addApplianceInfo
import app.ui10.addApplianceConnectivity as addConnectionInfo
import common.addFirmwareInfo
import app.tracking.setScreenName as withScreenName
import options.ApplianceOption
import app.appliance.model.Appliance
import commands.CommandEntry
import ordering.Comparators
import componentvalue.OptionKey
import app.appliance.config.RinseOption
import app.elneto.WaterHardness
import app.connectivity2.TrackingDispatcher

// Option change handler for SettingsScreenContent
// Handles option change events for water elneto, rinse option, and water hardness
class OptionChangeHandler(
    private val analytics: TrackingDispatcher,
    private val appliance: ApplianceModel,
    private val viewModel: CareViewModel,
    private val mode: Int
) : (CommandEntry) -> Unit {
    override fun invoke(option: CommandEntry) {
        when (mode) {
            // Water Elneto option (Meatball.WaterElneto.[applianceCode])
            0 -> {
                AnalyticsEvent(6, "screen_view", null).withScreenName("Meatball.WaterElneto.[applianceCode]")
                val elnetoAppliance = appliance as Appliance
                // Turns the raw value into a readable label: underscores become spaces, the text
                // is lowercased, and the first character is title-cased, so "VERY_HIGH" becomes
                // "Very high"; a value that is not a String throws.
                val elnetoValue = (option.value as String)
                    .replace("_", " ").lowercase().replaceFirstChar { it.titlecase() }

                val tag = AnalyticsEvent(4, "Meatball_WaterElneto", mapOf("WATER_ELNETO_[applianceCode]" to elnetoValue))
                tag.withScreenName("Meatball.WaterElneto.[applianceCode]")
                tag.addApplianceInfo(elnetoAppliance)
                tag.addFirmwareInfo(elnetoAppliance)
                tag.addConnectionInfo(elnetoAppliance)

                analytics.track(tag)
                viewModel.onOptionSelected(option)
            }

            // Rinse Option toggle (Meatball.ExtraRinseDefault.[applianceCode])
            1 -> {
                AnalyticsEvent(6, "screen_view", null).withScreenName("Meatball.ExtraRinseDefault.[applianceCode]")
                val rinseAppliance = appliance as Appliance
                // Any rinse option other than EXTRA_RINSE_OFF reports "On", and a name that
                // matches no option reports an empty string rather than failing.
                val rinseOptionValue = when (RinseOption.findRinseOptionByName(option.value.toString())) {
                    RinseOption.EXTRA_RINSE_OFF -> "Off"
                    null -> ""
                    else -> "On"
                }

                val tag = AnalyticsEvent(4, "Meatball_ExtraRinseDefault", mapOf("EXTRA_RINSE_DEFAULT" to rinseOptionValue))
                tag.withScreenName("Meatball.ExtraRinseDefault.[applianceCode]")
                tag.addApplianceInfo(rinseAppliance)
                tag.addFirmwareInfo(rinseAppliance)
                tag.addConnectionInfo(rinseAppliance)

                analytics.track(tag)
                viewModel.onOptionSelected(option)
            }

            // Water Hardness option (Meatball.WaterHardness.[applianceCode])
            else -> {
                AnalyticsEvent(6, "screen_view", null).withScreenName("Meatball.WaterHardness.[applianceCode]")
                val hardnessAppliance = appliance as Appliance
                var hardnessParams: Map<String, String> = emptyMap()
                // The cast throws for an option that is not an ApplianceOption; the property key
                // then decides between the hardness level and the automatic sensor toggle.
                val propertyKey = (option as ApplianceOption).propertyKey()
                val event: String
                if (propertyKey == OptionKey.WaterHardness.key()) {
                    val hardnessLevels = WaterHardness.entries.sortedWith(Comparators(13))
                    // Reports a 1-based position in the sorted hardness list: the third sorted
                    // entry gives 3, and a level missing from the list makes indexOf return -1, so
                    // 0 is sent.
                    val waterHardnessValue = hardnessLevels.indexOf(WaterHardness.fromValue(option.value as String)) + 1
                    hardnessParams = mapOf("WATER_HARDNESS_[applianceCode]" to waterHardnessValue.toString())
                    event = "Meatball_WaterHardness"
                } else if (propertyKey == OptionKey.WaterHardnessSensorEnable.key()) {
                    // The toggle is sent as "true" or "false" under the same parameter key as the
                    // level, and only the event name tells the two apart.
                    val waterHardnessEnabledValue = option.value as Boolean
                    hardnessParams = mapOf("WATER_HARDNESS_[applianceCode]" to waterHardnessEnabledValue.toString())
                    event = "Meatball_WaterHardness_Auto"
                } else {
                    // Any other property key still tracks an event, with an empty name and no
                    // parameters, before the option is forwarded.
                    event = ""
                }

                val tag = AnalyticsEvent(4, event, hardnessParams)
                tag.withScreenName("Meatball.WaterHardness.[applianceCode]")
                tag.addApplianceInfo(hardnessAppliance)
                tag.addFirmwareInfo(hardnessAppliance)
                tag.addConnectionInfo(hardnessAppliance)

                analytics.track(tag)
                viewModel.onOptionSelected(option)
            }
        }
    }
}
