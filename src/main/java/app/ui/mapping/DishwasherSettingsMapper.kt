/*
 * Builds one row of a dishwasher settings menu as a MeatballOption, chosen by variant: variant 0
 * gives the rinse aid level row, and any other value gives the Wi-Fi always-on row. Titles and
 * values are looked up through ResourceStrings, and the invoke argument is ignored.
 */
package app.ui.mapping

import app.api.Keys
import app.appliance13.ApplianceModel
import app.care2.CareApplianceModel as DishwasherAppliance
import app.connectivity2.ResourceStrings
import componentvalue.OptionKey
import app.text.ApplianceTextKeys
import meatball.RoutineListState as MeatballAction
import meatball.MeatballItemType
import meatball.MeatballOption

// Builds a dishwasher menu option; [variant] 0 is the rinse aid level, any other value the Wi-Fi always-on setting.
class DishwasherSettingsMapper(
    @JvmField val settingsHolder: ApplianceSettingsHolder,
    @JvmField val appliance: ApplianceModel,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    /**
     * Returns a MeatballOption, or null when the rinse aid row is asked for on an appliance that
     * is not a DishwasherAppliance.
     */
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val option: MeatballOption?
                if (appliance is DishwasherAppliance) {
                    val itemType = MeatballItemType.Default
                    val action = MeatballAction.DishRinseAidLevel
                    val title = ResourceStrings.getString(
                        ApplianceTextKeys.forAppliance(OptionKey.RinseAidLevel.key(), appliance.modelId())
                    )
                    val rinseAidLevel = appliance.rinseAidLevel()
                    val min = rinseAidLevel.min
                    val level = rinseAidLevel.value
                    // The row reads "off" at the bottom of the range and shows the number
                    // otherwise. With min 0, a value of 0 shows the General_Status_Off text and a
                    // value of 3 shows "3".
                    val value = if (level == min) {
                        ResourceStrings.getString(Keys.keyOf("General_Status_Off"))
                    } else {
                        level.toString()
                    }
                    option = MeatballOption(itemType = itemType, action = action, title = title, testTag = "", value = value)
                } else {
                    option = null
                }
                return option
            }
            else -> {
                val itemType = MeatballItemType.Default
                val action = MeatballAction.WifiAlwaysOn
                settingsHolder.labelResolver
                val title = ResourceStrings.getString(Keys.keyOf("WiFiOn_Title"))
                // Unlike variant 0, this branch casts without a type check, so an appliance that
                // is not a DishwasherAppliance throws ClassCastException here.
                val value = ResourceStrings.getString((appliance as DishwasherAppliance).settings().wifiAlwaysOn)
                return MeatballOption(
                    itemType = itemType,
                    action = action,
                    title = title,
                    testTag = "WelveMexTypeDependent wifi always on button",
                    value = value
                )
            }
        }
    }
}
