package app.appliance.raw

import L7.ApplianceData
import L7.ApplianceEntity

/**
 * An appliance as a raw document gives it: its product number, ids, data and connection state,
 * and its properties grouped by component ("airConditioner" -> "mode" -> value).
 */
class RawApplianceSource(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val connectionState: String?,
    val properties: Map<String, Any?>,
) : ApplianceEntity() {
    /** The device's id: its product number. */
    val deviceId: String
        get() = pnc

    /** The value of property [key] of [component]; null where either is absent. */
    fun getValue(component: String, key: String): Any? = (properties[component] as? Map<*, *>)?.get(key)
}
