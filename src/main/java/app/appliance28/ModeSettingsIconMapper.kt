/*
 * Builds display items for purifier favorites in one pass over the selections. Work mode, fan
 * speed, humidity, heating, louver swing and quiet-fan selections each become their own item. PM
 * leading mode, air-quality light, ionizer, UV water state and safety lock selections instead feed
 * three parallel lists and yield null. After the pass, those lists are joined into a single item.
 */
package app.appliance28

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.connectivity2.ResourceStrings
import app.screens2.SettingsScreens3
import org.koin.core.Koin as HealthState
import org.koin.core.component.KoinComponent as Deserializer
import resources.resourceOf
import wellbeing.ApplianceModeValue
import wellbeing.FanMode
import wellbeing.ModeLookup
import wellbeing.OnOffSetting
import wellbeing.PurifierSetting

/**
 * Mapper for purifier appliances.
 * Resolves capability values into human-readable icon keys; filter-related
 * selections are merged into one combined item at the end.
 */
class ModeSettingsIconMapper : FavoriteMapper(), Deserializer {

    override suspend fun buildItems(
        script: String,
        selections: List<UserSelection>
    ): List<ApplianceSetting> {

        // These are parallel lists: each filter branch appends to all three at once, so index i in
        // each list refers to the same selection.
        val filterLabels = mutableListOf<String>()
        val filterSelections = mutableListOf<String>()
        val filterValues = mutableListOf<String>()

        // The result is converted to a mutable list so the combined filter item can be appended
        // after the pass.
        val items = selections.mapNotNull { selection ->
            val key = selection.selection
            val value = selection.value

            when {

                // Any parsed mode other than FanMode.Manual gets the smart icon; parse runs once
                // for the icon and again for the label.
                key == PurifierSetting.WorkMode.key -> {
                    ApplianceSetting(
                        icon = if (FanMode.parse(value) == FanMode.Manual) "iconManualGeneral" else "iconSmartGeneral",
                        favouriteOption = ResourceStrings.getString(FanMode.parse(value).stringKey()),
                        selection = key,
                        value = value
                    )
                }

                // Fan speed, humidity target and heating show the raw value string as their label,
                // without localization.
                key == PurifierSetting.FanSpeed.key -> ApplianceSetting(
                    icon = "iconFan",
                    favouriteOption = value,
                    selection = key,
                    value = value
                )

                key == PurifierSetting.HumidityTarget.key -> ApplianceSetting(
                    icon = "iconHumidity",
                    favouriteOption = value,
                    selection = key,
                    value = value
                )

                key == PurifierSetting.Heating.key -> ApplianceSetting(
                    icon = "iconHeat",
                    favouriteOption = value,
                    selection = key,
                    value = value
                )

                key == PurifierSetting.LouverSwing.key -> ApplianceSetting(
                    icon = ApplianceModeValue.fromName(value).icon(),
                    favouriteOption = ResourceStrings.getString(ApplianceModeValue.fromName(value).stringKey()),
                    selection = key,
                    value = value
                )

                // The label is always the quiet-fan title; only an exact "WhenDark" value switches
                // to the nighttime icon.
                key == PurifierSetting.QuietFan.key -> ApplianceSetting(
                    icon = if (value == "WhenDark") "iconNighttimeSetting" else "iconQuietSilent",
                    favouriteOption = ResourceStrings.getString(resourceOf("Remote_QuietFan_Title")),
                    selection = key,
                    value = value
                )

                // Filter branches return null so mapNotNull leaves them out of items; their data
                // survives only in the three lists.
                key == PurifierSetting.PMLeadingMode.key -> {
                    filterLabels.add(ResourceStrings.getString(ModeLookup.fromName(value).stringKey()))
                    filterSelections.add(key)
                    filterValues.add(value)
                    null
                }

                key == PurifierSetting.AQILight.key -> {
                    filterLabels.add(ResourceStrings.getString(resourceOf("Remote_AirQualityLight_Header")))
                    filterSelections.add(key)
                    filterValues.add(value)
                    null
                }

                // Ionizer and SafetyLock record the value "true", and UVWaterState records On's
                // name, whatever value the selection carried.
                key == PurifierSetting.Ionizer.key -> {
                    filterLabels.add(ResourceStrings.getString(resourceOf("Remote_Ionizer")))
                    filterSelections.add(key)
                    filterValues.add(true.toString())
                    null
                }

                key == PurifierSetting.UVWaterState.key -> {
                    filterLabels.add(ResourceStrings.getString(resourceOf("UVLight_Title")))
                    filterSelections.add(key)
                    filterValues.add(OnOffSetting.On.name)
                    null
                }

                key == PurifierSetting.SafetyLock.key -> {
                    filterLabels.add(ResourceStrings.getString(resourceOf("Remote_ChildLock")))
                    filterSelections.add(key)
                    filterValues.add(true.toString())
                    null
                }

                else -> null
            }
        }.toMutableList()


        // The lists fill together, so this holds once any filter selection was seen. joinToString
        // separates entries with ", ": for example, PMLeadingMode followed by Ionizer gives the
        // value "<mode value>, true" and the matching two labels joined the same way.
        if (filterLabels.isNotEmpty() && filterValues.isNotEmpty()) {
            items.add(
                ApplianceSetting(
                    icon = "iconFilteringSorting",
                    favouriteOption = filterLabels.joinToString { it },
                    selection = filterSelections.joinToString { it },
                    value = filterValues.joinToString { it }
                )
            )
        }

        // Non-filter items keep their input order, and the combined filter item, if any, is always
        // last, wherever the filter keys appeared.
        return items
    }

    /**
     * Supplies the Koin container for this component from SettingsScreens3.
     */
    override fun getKoin(): HealthState {
        return SettingsScreens3.getKoin()
    }
}
