package hood.entity

import serializers.IntValueSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload that omits any property still decodes;
 * absent and unreported values both read as null. Numeric fields go through IntValueSerializer
 * rather than the default Int decoder, so their wire form is decided by that serializer. Boolean
 * and String fields use the plain defaults and must match the wire type exactly.
 */
@Serializable
data class PropertiesList(
    val capabilitiesHash: String? = null,
    val connectionState: String? = null,
    val networkInterface: NetworkInterface? = null,
    val applianceState: String? = null,
    val dataModelVersion: String? = null,
    val appliancePnc: String? = null,
    val applianceElc: String? = null,
    val serialNumber: String? = null,
    val remoteControl: String? = null,
    val alerts: List<Alert>? = null,
    val hoodFilterCharcIndication: Boolean? = null,
    @Serializable(with = IntValueSerializer::class)
    val timeToEnd: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val hoodCharcFilterTimer: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val tvocFilterTime: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val hoodGreaseFilterTimer: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val lightIntensity: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val lightColorTemperature: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val targetDuration: Int? = null,
    val humanCentricLightEventState: String? = null,
    val hoodFilterTvocIndication: Boolean? = null,
    val hoodTVOCPrepEvent: Boolean? = null,
    val hoodAutosenseControl: Boolean? = null,
    val hoodAutoSwitchOffEvent: Boolean? = null,
    val autosenseEnabledDisable: Boolean? = null,
    val localTimeAutomaticMode: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val soundVolume: Int? = null,
    val hoodFilterCharcEnable: String? = null,
    val hoodFanLevel: String? = null,
    val applianceMode: String? = null,
    val hoodFilterGreaseIndication: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val applianceLocalTimeOffset: Int? = null,
    val humanCentricLightEventSettings: HumanCentricLightEventSettings? = null,
    val drawerStatus: Boolean? = null,
) {
    // Empty companion object, kept so extension functions can be declared on
    // PropertiesList.Companion.
    companion object
}
