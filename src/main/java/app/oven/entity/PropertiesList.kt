/*
 * Holds the twenty properties that DualOvenPropertiesListSerializer encodes and decodes. All of
 * them are nullable with null defaults except upperOven, which has no default and must always be
 * supplied.
 */
package app.oven.entity

import app.serialization.DeserializationLoader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The custom serializer maps properties by index, not by name, so a field added, removed or
 * reordered here needs the same change in that serializer's descriptor, serialize, deserialize and
 * childSerializers.
 */
@Serializable(with = DualOvenPropertiesListSerializer::class)
data class PropertiesList(
    val capabilitiesHash: String? = null,
    val connectionState: String? = null,
    val networkInterface: DualOvenNetworkInterface? = null,
    val remoteControl: String? = null,
    val temperatureRepresentation: String? = null,
    val timeFormat: String? = null,
    val energySavingMode: String? = null,
    val alerts: List<OvenAlert>? = null,
    val bottomOven: BottomOven? = null,
    val upperOven: UpperOven,
    val waterHardness: String? = null,
    val displayLight: String? = null,
    val appliancePnc: String? = null,
    val applianceElc: String? = null,
    val serialNumber: String? = null,
    val applianceState: String? = null,
    val oTA3TargetVersion: String? = null,
    val oTA3CurrentVersion: String? = null,
    val oTA3State: String? = null,
    val oTA3LastResult: String? = null,
) {
    companion object {
        /**
         * This array is indexed like the descriptor's elements. Only slot 7, used for alerts, is
         * non-null, and DualOvenPropertiesListSerializer casts or asserts that slot, so emptying
         * it fails at first use.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            DeserializationLoader(OvenAlertSerializer, 0),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }
}
