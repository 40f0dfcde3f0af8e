package app.ui.mapping

import app.api.Keys
import app.api.TextKey
import app.appliance13.DishwasherAppliance
import app.care2.CareApplianceModel
import app.ui11.ProgramHelpers
import componentvalue.OptionKey
import options.ApplianceOption2
import options.ApplianceSelectOption
import app.elneto.BooleanFeature
import app.elneto.RinseAidLevelContainer
import app.elneto.WifiAlwaysOnContainer

// The reads DishwasherSettingsMapper makes of the dishwasher, in the form it calls them: of the tree's
// DishwasherAppliance, and of the store's dishwasher (app.care2.CareApplianceModel, the model that the
// dishwasher menu, app/flow5/FendeTorSectionsBuilder, is built for), which the mapper reads.

/** The dishwasher's rinse aid level setting. */
internal fun DishwasherAppliance.rinseAidLevel(): RinseAidLevelContainer = rinseAidLevelSetting

/** The dishwasher's model, as its info reports it; null when it reports none. */
internal fun DishwasherAppliance.modelId(): String? = calneTec?.modelName

/** The dishwasher's Wi-Fi always-on setting; null when it has none. */
internal fun DishwasherAppliance.settings(): WifiAlwaysOnContainer? = settings

/**
 * The text key of the stored Wi-Fi always-on state: the "on" text when it is on, else (off, or no
 * setting at all) the "off" text.
 */
internal val WifiAlwaysOnContainer?.wifiAlwaysOn: TextKey
    get() = if (this?.status == BooleanFeature.ON) Keys.of("General_Status_On") else Keys.of("General_Status_Off")

/**
 * The dishwasher's rinse aid level setting, as [DishwasherAppliance.rinseAidLevelSetting] reads it: the
 * first of its settings ([CareApplianceModel.getCapabilities]' sections) named the rinse aid level, where that
 * is a range of levels.
 */
internal fun CareApplianceModel.rinseAidLevel(): RinseAidLevelContainer {
    val setting = getCapabilities()?.sections.orEmpty()
        .firstOrNull { section -> (section as? ApplianceOption2)?.key == OptionKey.RinseAidLevel.key } as? ApplianceSelectOption
    return RinseAidLevelContainer(setting = setting, isChangeable = setting?.isEnabled() == true)
}

/** The dishwasher's model, as its info reports it; null when it reports none. */
internal fun CareApplianceModel.modelId(): String? = appliance.calneTec?.modelName

/** The dishwasher's Wi-Fi always-on setting, read from its settings as the tree's dishwasher reads it; null without them. */
internal fun CareApplianceModel.settings(): WifiAlwaysOnContainer? = getCapabilities()?.let { ProgramHelpers.createNetworkInterfaceSettings(it) }
