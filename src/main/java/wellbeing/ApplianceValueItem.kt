package wellbeing

import app.dalvolia.ApplianceDisplayProvider
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.di10.ScopeRegistry
import app.home.product.SignalQuality
import app.util.CollectionUtils
import continuation2.Identifiable

abstract class ApplianceValueItem : Appliance(), DeviceStatusSource, Identifiable {

    /**
     * Subclasses narrow the inherited settings type to Market.
     */
    abstract override val settings: Market

    abstract val name2: String?
    abstract val isAvailable: Boolean
    abstract val onState: Boolean?

    // Offline when no connection state is known
    override val isOnline: Boolean
        get() = status?.isConnected ?: false
    abstract val mode: EnableState?
    abstract val state: ApplianceState?
    abstract val status: ConnectionState?
    abstract val enabled: Boolean?
    abstract val values: List<SensorValue>
    /**
     * Defaults to active; subclasses may override.
     */
    open override val isActive: Boolean = true
    abstract val index: Int

    override fun formatReading(applianceType: ApplianceType, valueType: SensorType): String {
        return valueType.toString()
    }

    /**
     * Only PM2_5 is reported as supported; every other sensor type returns false.
     */
    override fun isSensorSupported(valueType: SensorType): Boolean {
        return valueType == SensorType.PM2_5
    }

    abstract val history: List<*>?
    abstract val level: WellbeingPurifierTaskCapabilities?
    abstract val color: WellbeingPurifierWorkModeInteractionState?
    abstract val unit: FanMode?
    abstract val label: String?
    abstract val currentStatus: PurifierCapabilities?

    val convertedValues: ArrayList<SensorValue>
        get() {
            val failSafe: ApplianceDisplayProvider = ScopeRegistry.rootScope.get(ApplianceDisplayProvider::class, null, null)
            return CollectionUtils.normalize(values.map { sensor ->
                if (sensor.type == SensorType.Temp) {
                    // Converted as a double and narrowed back to float to fit SensorValue.
                    sensor.copy(value = failSafe.getContext().convertTemperature(sensor.asDouble()).toFloat())
                } else {
                    sensor
                }
            })
        }

    companion object {
        @JvmStatic
        fun getSignalStrengthIcon(signalStrength: SignalQuality): TextKey {
            val failSafe: ApplianceDisplayProvider = ScopeRegistry.rootScope.get(ApplianceDisplayProvider::class, null, null)
            // The when is exhaustive over SignalQuality, so adding a level fails compilation until
            // it gets a key here.
            return when (signalStrength) {
                SignalQuality.Excellent -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                SignalQuality.Good -> Keys.keyOf("AltText_Wifi_Good_Icon")
                SignalQuality.Fair -> Keys.keyOf("AltText_Wifi_Fair_Icon")
                SignalQuality.Weak -> Keys.keyOf("AltText_Wifi_Weak_Icon")
                // The key for None uses a lowercase "icon" suffix unlike the others; it must match
                // the text resource name exactly.
                SignalQuality.None -> Keys.keyOf("AltText_Wifi_Disconnected_icon")
            }
        }
    }
}
