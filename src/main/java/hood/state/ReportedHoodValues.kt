package hood.state

import hood.entity.HumanCentricLightEventSettings
import hood.entity.HumanCentricLightSettingsDetails
import hood.entity.NetworkInterface
import hood.entity.PropertiesList

/*
 * The reported properties of a hood under the names the state mapper reads them by: the weekly
 * light plan (its seven slots, Monday first), the product code and firmware of the hood.
 */

/** The hood's weekly human centric light plan. */
internal val PropertiesList.humanCentricLightSettings: HumanCentricLightEventSettings?
    get() = humanCentricLightEventSettings

/** The hood's product number (its PNC). */
internal val PropertiesList.productCode: String?
    get() = appliancePnc

/** The hood's brand; the cloud's hood properties carry none, so the product's ELC stands for it. */
internal val PropertiesList.brand: String?
    get() = applianceElc

internal val HumanCentricLightEventSettings.monday: HumanCentricLightSettingsDetails get() = time1
internal val HumanCentricLightEventSettings.tuesday: HumanCentricLightSettingsDetails get() = time2
internal val HumanCentricLightEventSettings.wednesday: HumanCentricLightSettingsDetails get() = time3
internal val HumanCentricLightEventSettings.thursday: HumanCentricLightSettingsDetails get() = time4
internal val HumanCentricLightEventSettings.friday: HumanCentricLightSettingsDetails get() = time5
internal val HumanCentricLightEventSettings.saturday: HumanCentricLightSettingsDetails get() = time6
internal val HumanCentricLightEventSettings.sunday: HumanCentricLightSettingsDetails get() = time7

/** The light level of the slot, in percent. */
internal val HumanCentricLightSettingsDetails.level: Int get() = lightIntensityPrc

/** The colour of the slot's light, in percent. */
internal val HumanCentricLightSettingsDetails.color: Int get() = lightColorPrc

/** The hour the slot starts. */
internal val HumanCentricLightSettingsDetails.hour: Int get() = startTimeHour

/** The minute the slot starts. */
internal val HumanCentricLightSettingsDetails.minute: Int get() = startTimeMinutes

/** The firmware version of the hood's network unit. */
internal val NetworkInterface.softwareVersion: String? get() = swVersion

/** The hardware revision of the hood's network unit. */
internal val NetworkInterface.hardwareVersion: String? get() = swAncAndRevision

/** The offset of the hood's local time that its network unit reports. */
internal val NetworkInterface.timeZoneOffset: Int? get() = autoLocalTimeOffset

/** The capabilities of the hood by name. */
internal val app.capabilities.Capabilities.properties: Map<String, Any?>
    get() = entries
