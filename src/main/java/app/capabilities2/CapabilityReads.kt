package app.capabilities2

import app.capabilities.EcpCapabilitiesAction
import wellbeing.RunState2
import wellbeing.SettingKey
import wellbeing.WellbeingCapabilities

/** Whether the action turns its component off (its [EcpCapabilitiesAction.disabled] flag is set). */
val EcpCapabilitiesAction.isDisabled: Boolean
    get() = disabled == true

/** Whether the appliance is running. */
val RunState2.isOn: Boolean
    get() = this == RunState2.On

/** The component that the capabilities declare under [key], as the type the caller reads, or null. */
inline fun <reified T> WellbeingCapabilities.component(key: SettingKey): T? =
    components[key.key] as? T

/** Whether the setting is switched on. */
fun settings.OnOffState.isOn(): Boolean = this == settings.OnOffState.ON

/** The sensor's status: Normal while it gives a real reading, else NoReading. */
val wellbeing.SensorValue.status: wellbeing.SensorStatus
    get() = if (value != null && !isPlaceholder) wellbeing.SensorStatus.Normal else wellbeing.SensorStatus.NoReading
