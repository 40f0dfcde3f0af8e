/*
 * Models the properties a hood reports as 33 nullable fields, all defaulting to null, for use by
 * PropertiesListSerializer. That serializer takes element serializers from childSerializers by
 * descriptor index. It builds the object through the constructor that takes two seen masks. That
 * constructor passes each value through ifSeen, so an element whose bit is clear ends up null
 * whatever value is passed for it. The bit positions and the array slots both follow the order of
 * the primary constructor's parameters. Adding, removing or moving a property means changing the
 * constructor, the masks and the array together.
 */
package hood.entity

import serializers.IntValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Element 31 sits at bit 31 of seen0, which is the sign bit, so a mask with that element read is
 * negative. ifSeen tests for a non-zero bit rather than a positive mask, so this still works. For
 * example, seen0 = Int.MIN_VALUE keeps only humanCentricLightEventSettings. seen0 = 5 keeps
 * capabilitiesHash (bit 0) and networkInterface (bit 2) and drops connectionState (bit 1) even
 * when a value is passed for it.
 */
@Serializable(with = PropertiesListSerializer::class)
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
    /**
     * The constructor [PropertiesListSerializer] calls: bit n of [seen0] (elements 0 to 31) and of
     * [seen1] (element 32, drawerStatus) marks an element that was read; an element not read stays
     * null, as its default.
     */
    constructor(
        seen0: Int,
        seen1: Int,
        capabilitiesHash: String?, connectionState: String?, networkInterface: NetworkInterface?, applianceState: String?, dataModelVersion: String?, appliancePnc: String?, applianceElc: String?, serialNumber: String?, remoteControl: String?, alerts: List<Alert>?, hoodFilterCharcIndication: Boolean?, timeToEnd: Int?, hoodCharcFilterTimer: Int?, tvocFilterTime: Int?, hoodGreaseFilterTimer: Int?, lightIntensity: Int?, lightColorTemperature: Int?, targetDuration: Int?, humanCentricLightEventState: String?, hoodFilterTvocIndication: Boolean?, hoodTVOCPrepEvent: Boolean?, hoodAutosenseControl: Boolean?, hoodAutoSwitchOffEvent: Boolean?, autosenseEnabledDisable: Boolean?, localTimeAutomaticMode: String?, soundVolume: Int?, hoodFilterCharcEnable: String?, hoodFanLevel: String?, applianceMode: String?, hoodFilterGreaseIndication: String?, applianceLocalTimeOffset: Int?, humanCentricLightEventSettings: HumanCentricLightEventSettings?, drawerStatus: Boolean?,
    ) : this(
        capabilitiesHash.ifSeen(seen0, 0), connectionState.ifSeen(seen0, 1), networkInterface.ifSeen(seen0, 2), applianceState.ifSeen(seen0, 3),
        dataModelVersion.ifSeen(seen0, 4), appliancePnc.ifSeen(seen0, 5), applianceElc.ifSeen(seen0, 6), serialNumber.ifSeen(seen0, 7),
        remoteControl.ifSeen(seen0, 8), alerts.ifSeen(seen0, 9), hoodFilterCharcIndication.ifSeen(seen0, 10), timeToEnd.ifSeen(seen0, 11),
        hoodCharcFilterTimer.ifSeen(seen0, 12), tvocFilterTime.ifSeen(seen0, 13), hoodGreaseFilterTimer.ifSeen(seen0, 14), lightIntensity.ifSeen(seen0, 15),
        lightColorTemperature.ifSeen(seen0, 16), targetDuration.ifSeen(seen0, 17), humanCentricLightEventState.ifSeen(seen0, 18), hoodFilterTvocIndication.ifSeen(seen0, 19),
        hoodTVOCPrepEvent.ifSeen(seen0, 20), hoodAutosenseControl.ifSeen(seen0, 21), hoodAutoSwitchOffEvent.ifSeen(seen0, 22), autosenseEnabledDisable.ifSeen(seen0, 23),
        localTimeAutomaticMode.ifSeen(seen0, 24), soundVolume.ifSeen(seen0, 25), hoodFilterCharcEnable.ifSeen(seen0, 26), hoodFanLevel.ifSeen(seen0, 27),
        applianceMode.ifSeen(seen0, 28), hoodFilterGreaseIndication.ifSeen(seen0, 29), applianceLocalTimeOffset.ifSeen(seen0, 30), humanCentricLightEventSettings.ifSeen(seen0, 31),
        drawerStatus.ifSeen(seen1, 0),
    )

    // Because of JvmField, the array is exposed as a plain static field on the class rather than
    // through a getter. It is built once, when the companion is initialized, and every serializer
    // call shares the same instances.
    companion object {
        /**
         * The element serializers by descriptor index that [PropertiesListSerializer] takes from
         * here: the alerts list (9) and the whole numbers read through IntValueSerializer (11 to
         * 17, 25 and 30). The other slots are never read and hold IntValueSerializer too.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any>> = Array(33) { index ->
            when (index) {
                // The unchecked casts let one array hold serializers of different element types.
                // Each slot suits only the element at its own index, so slot 9 has to stay the
                // alert list and the whole-number slots have to keep IntValueSerializer. The size
                // of 33 matches the element count, so index 32 (drawerStatus) exists but holds
                // only the fallback.
                9 -> ListSerializer(AlertSerializer) as KSerializer<Any>
                else -> IntValueSerializer() as KSerializer<Any>
            }
        }
    }
}

/** This value when bit [bit] of [seen] is set, else null (the element's default). */
private fun <T> T?.ifSeen(seen: Int, bit: Int): T? = if (seen and (1 shl bit) != 0) this else null
