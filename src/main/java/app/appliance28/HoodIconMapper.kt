/*
 * Maps hood selections for fan level, timer duration, light colour temperature and light intensity
 * into display items. Each item gets a short localized label and a longer description that puts a
 * section title in front of the label. Unrecognized keys are dropped. The class also acts as a
 * Koin component whose container comes from SettingsScreens3.
 */
package app.appliance28

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.brightness.BrightnessLevel
import app.brightness.BrightnessValue
import app.brightness.ColorTemperature
import app.brightness.FanLevel as FanSpeedLevel
import app.brightness.HoodSetting
import app.cache.DurationFormatter
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import org.koin.core.Koin as HealthState
import app.screens2.SettingsScreens3
import org.koin.core.component.KoinComponent as Deserializer
import app.ui11.AirQualityComposables
import caldatia.parseInteger
import app.appliance28.toDisplayText
import resources.resourceOf

class HoodIconMapper(
    val stringResolver: LabelResolver,
) : FavoriteMapper(), Deserializer {

    override suspend fun buildItems(
        script: String,
        selections: List<UserSelection>
    ): List<ApplianceSetting> {
        return selections.mapNotNull { selection ->
            when (selection.selection) {

                // favouriteOption holds the level label alone, while descriptionOption joins the
                // fan-speed title and the same label with one space.
                HoodSetting.HOOD_FAN_LEVEL.key -> {
                    val fanLevel = FanSpeedLevel.fromValue(selection.value).label
                    val speed = ResourceStrings.getString(resourceOf("Remote_FanSpeed_NoPlaceholder"))
                    ApplianceSetting(
                        icon = "iconFan",
                        favouriteOption = ResourceStrings.getString(fanLevel),
                        value = selection.value,
                        selection = selection.selection,
                        descriptionOption = "$speed ${ResourceStrings.getString(fanLevel)}"
                    )
                }

                // The value must be a decimal integer string; otherwise Integer.parseInt throws
                // NumberFormatException and the exception leaves buildItems. The value is parsed
                // again for each formatter call.
                HoodSetting.TARGET_DURATION.key -> {
                    val minute = toDisplayText(DurationFormatter.formatDuration(false, Integer.parseInt(selection.value), false))
                    // The description uses the timer form, not the duration form, placed after the
                    // Timer_Header title.
                    val time = toDisplayText(DurationFormatter.formatTimer(false, Integer.parseInt(selection.value), true))
                    val countdown = ResourceStrings.getString(resourceOf("Timer_Header"))
                    ApplianceSetting(
                        icon = "iconClock",
                        favouriteOption = minute,
                        value = selection.value,
                        selection = selection.selection,
                        descriptionOption = "$countdown ${time}"
                    )
                }

                // The same colour-temperature label serves as the short option and, after the
                // Light_Title prefix, as the description.
                HoodSetting.HUMAN_CENTRIC_LIGHT.key -> {
                    val colorTemp = ResourceStrings.getString(ColorTemperature.fromValue(selection.value).label)
                    val light = ResourceStrings.getString(resourceOf("Light_Title"))
                    ApplianceSetting(
                        icon = "iconLightTemperatureAlt",
                        favouriteOption = colorTemp,
                        value = selection.value,
                        selection = selection.selection,
                        descriptionOption = "$light $colorTemp",
                    )
                }

                HoodSetting.LIGHT_INTENSITY.key -> {
                    // The value holds two comma-separated levels; any other shape falls back to level 0.
                    val lightvalues = selection.value.split(",")
                    var lightIntensity = BrightnessLevel.fromValue(0)
                    var brightnessLevel = BrightnessValue.fromValue(0)
                    // Only exactly two parts count: "2,3" gives BrightnessLevel from 2 and
                    // BrightnessValue from 3, while "2" or "1,2,3" keep both at 0.
                    if (lightvalues.size == 2) {
                        lightIntensity = BrightnessLevel.fromValue(AirQualityComposables.unboxOrZero(parseInteger(lightvalues[0])))
                        brightnessLevel = BrightnessValue.fromValue(AirQualityComposables.unboxOrZero(parseInteger(lightvalues[1])))
                    }
                    val brightnessValue = ResourceStrings.getString(brightnessLevel.label)
                    val lighting = ResourceStrings.getString(lightIntensity.label)
                    // The argument order is reversed from the split: for "2,3" the template
                    // receives the BrightnessValue label for 3 first and the BrightnessLevel label
                    // for 2 second.
                    val lightingStr =  stringResolver.getFormattedString(
                        resourceOf("ColorTemp_BrightnessLevel_WithVariables"),
                        brightnessValue,
                        lighting
                    )
                    val light = ResourceStrings.getString(resourceOf("Light_Title"))
                    // This branch uses the same icon as the colour-temperature branch, so the two
                    // light settings differ only by selection key and text.
                    ApplianceSetting(
                        icon = "iconLightTemperatureAlt",
                        favouriteOption = lightingStr,
                        value = selection.value,
                        selection = selection.selection,
                        descriptionOption ="$light $lightingStr"
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Supplies the Koin container used by this component's lookups, taken from SettingsScreens3.
     */
    override fun getKoin(): HealthState {
        return SettingsScreens3.getKoin()
    }
}
