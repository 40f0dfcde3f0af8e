package app.ui.mapping

import app.api.Keys
import app.api.TextKey
import app.appliance13.DishwasherAppliance
import app.elneto.BooleanFeature
import app.elneto.RinseAidLevelContainer
import app.elneto.WifiAlwaysOnContainer

// The reads DishwasherSettingsMapper makes of the dishwasher, in the form it calls them.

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
