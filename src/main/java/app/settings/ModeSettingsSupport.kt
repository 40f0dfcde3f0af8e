package app.settings

import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesAction
import wellbeing.SettingKey
import wellbeing.WellbeingCapabilities

/**
 * The state of a one-time step as [ModeSettings.toSettings] hands it on: whether it ran, its
 * label, and whether it is running now.
 */
data class SettingsSnapshot(
    val ran: Boolean,
    val label: String?,
    val result: Any?,
    val running: Boolean,
    val error: Any?,
    val extras: Any?,
    val cancelled: Boolean,
)

/** The component of the capabilities under [key], when it is a [T]. */
inline fun <reified T : ComponentInfo> WellbeingCapabilities.findComponent(key: SettingKey): T? =
    getComponentState(key) as? T

/** The action that the triggers of [component] set on [actionComponent] when it holds [value]. */
fun WellbeingCapabilities.setupAsyncJava(component: SettingKey, value: Any?, actionComponent: SettingKey): EcpCapabilitiesAction? =
    findAction(component, value, actionComponent)

/** The mode's name as the capability triggers compare it: an enum entry's name, else its text. */
val app.capabilities.EcpCapabilitiesOptionsInterface.name: String
    get() = (this as? Enum<*>)?.name ?: toString()

/** Whether the appliance offers this temperature option: it is not marked disabled. */
val app.capabilities.EcpCapabilitiesTemperatureOption.supported: Boolean
    get() = disabled != true
