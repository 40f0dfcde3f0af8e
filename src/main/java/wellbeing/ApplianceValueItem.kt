/*
 * Abstract purifier model that takes the raw state each purifier model supplies (market, fan mode,
 * sensor readings, capabilities) and exposes it again through a second set of read-only getters,
 * also implementing AirQualitySensor and Identifiable. Each getter is computed on every read, so
 * it always reflects the current abstract values. The temperature conversion and the signal icon
 * lookup both resolve an ApplianceDisplayProvider from the root scope when called.
 */
package wellbeing

import market.Market as MarketCode
import app.dalvolia.ApplianceDisplayProvider
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.di10.ScopeRegistry
import app.home.product.SignalQuality
import collections.CollectionUtils
import continuation2.Identifiable

abstract class ApplianceValueItem : Appliance(), AirQualitySensor, Identifiable {

    /**
     * Maps across enums by constant name, so market.name must match a MarketCode constant or
     * valueOf throws IllegalArgumentException.
     */
    override fun getSettings(): MarketCode = MarketCode.valueOf(market.name)

    abstract val name2: String?
    val isAvailable: Boolean get() = hasErrors
    abstract val onState: Boolean?

    // Offline when no connection state is known
    override fun isOnline(): Boolean =
        status?.isConnected ?: false
    abstract val mode: EnableState?
    abstract val state: ConnectionState
    val status: ConnectionState? get() = state
    abstract val enabled: Boolean?
    val values: List<SensorValue> get() = sensorValues
    open override val isActive: Boolean = true
    val index: Int get() = fanSpeed

    override fun formatReading(applianceType: ApplianceType, valueType: SensorType): String {
        return valueType.toString()
    }

    override fun isSensorSupported(valueType: SensorType): Boolean {
        // Only PM2.5 is reported as supported; every other SensorType returns false.
        return valueType == SensorType.PM2_5
    }

    val history: List<*>? get() = errors
    val level: WellbeingPurifierTaskCapabilities? get() = taskCapabilities
    val color: WellbeingPurifierWorkModeInteractionState? get() = workModeInteractionState
    val unit: FanMode? get() = workMode
    abstract val label: String?
    val currentStatus: PurifierCapabilities? get() = capabilities

    // The purifier's own state, as every purifier model reports it; the members above read these
    // under the names the home card and status texts use.
    abstract val market: Market
    abstract val hasVocFilter: Boolean
    abstract val errors: List<*>
    abstract val frmVerNIU: String
    abstract val workMode: FanMode
    abstract val workModeInteractionState: WellbeingPurifierWorkModeInteractionState
    abstract val fanSpeed: Int
    abstract val safetyLock: Boolean?
    abstract val ionizer: Boolean?
    abstract val ionizerInteractionState: EnableState
    abstract val sensorValues: List<SensorValue>
    abstract val hasErrors: Boolean
    abstract val fwUpdateState: UpdateState?
    abstract val vmNoNIU: String
    abstract val capabilities: PurifierCapabilities?
    abstract val taskCapabilities: WellbeingPurifierTaskCapabilities

    /**
     * Rebuilt on each read: Temp readings become copies whose value is run through the display
     * context's temperature conversion, and every other reading passes through unchanged. The
     * mapped list then goes through CollectionUtils.normalize. An ApplianceDisplayProvider must be
     * registered in the root scope before this is read.
     */
    val convertedValues: ArrayList<SensorValue>
        get() {
            val failSafe: ApplianceDisplayProvider = ScopeRegistry.rootScope.get(ApplianceDisplayProvider::class, null, null)
            return CollectionUtils.normalize(values.map { sensor ->
                if (sensor.type == SensorType.Temp) {
                    sensor.copy(value = failSafe.context.convertTemperature(sensor.asDouble()).toFloat())
                } else {
                    sensor
                }
            })
        }

    companion object {
        @JvmStatic
        fun getSignalStrengthIcon(signalStrength: SignalQuality): TextKey {
            val failSafe: ApplianceDisplayProvider = ScopeRegistry.rootScope.get(ApplianceDisplayProvider::class, null, null)
            // The when is an expression over all five SignalQuality values, so adding a value to
            // that enum will not compile until it is mapped here; None maps to the disconnected
            // key.
            return when (signalStrength) {
                SignalQuality.Excellent -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                SignalQuality.Good -> Keys.keyOf("AltText_Wifi_Good_Icon")
                SignalQuality.Fair -> Keys.keyOf("AltText_Wifi_Fair_Icon")
                SignalQuality.Weak -> Keys.keyOf("AltText_Wifi_Weak_Icon")
                SignalQuality.None -> Keys.keyOf("AltText_Wifi_Disconnected_icon")
            }
        }
    }
}
