package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import sytanix.map.SytanixMemoryMapInfoEntity

/**
 * The reported state of a Gordias robot vacuum, as the cloud sends it under properties.reported
 * (read and written by [WellbeingGordiasReportedSerializer]). Every key is optional. As in
 * [WellbeingCybeleReported], an absent string reads as the marker [NOT_REPORTED] and an absent int
 * as Int.MIN_VALUE, which keeps "not reported" apart from an explicit JSON null; booleans, the map
 * list and calneTec default to null. "VmNo_NIU" and "VmNo_MCU" keep their wire names as property
 * names.
 */
@Suppress("PropertyName")
@Serializable(with = WellbeingGordiasReportedSerializer::class)
data class WellbeingGordiasReported(
    val calneTec: String? = null,
    val soundPackFile: String? = NOT_REPORTED,
    val batteryStatus: Int? = Int.MIN_VALUE,
    val upgradeState: String? = NOT_REPORTED,
    val niuStatus: String? = NOT_REPORTED,
    val cleaningMode: String? = NOT_REPORTED,
    val waterPumpRate: String? = NOT_REPORTED,
    val VmNo_NIU: String? = NOT_REPORTED,
    val VmNo_MCU: String? = NOT_REPORTED,
    val vacuumMode: String? = NOT_REPORTED,
    val mopInstalled: Boolean? = null,
    val chargingStatus: String? = NOT_REPORTED,
    val state: String? = NOT_REPORTED,
    val voiceVolume: Int? = Int.MIN_VALUE,
    val cleanTime: Int? = Int.MIN_VALUE,
    val cleanSize: Int? = Int.MIN_VALUE,
    val faultCode: Int? = Int.MIN_VALUE,
    val mapListInfo: List<MapListInfo>? = null,
    val inCharger: Boolean? = null,
    val roomSelected: Boolean? = null,
    val dndEnabled: Boolean? = null,
    val dockType: String? = NOT_REPORTED,
) {
    /**
     * The constructor the serializer calls: bit n of [seen] marks element n read; an element not
     * read keeps its default.
     */
    constructor(
        seen: Int,
        calneTec: String?,
        soundPackFile: String?,
        batteryStatus: Int?,
        upgradeState: String?,
        niuStatus: String?,
        cleaningMode: String?,
        waterPumpRate: String?,
        VmNo_NIU: String?,
        VmNo_MCU: String?,
        vacuumMode: String?,
        mopInstalled: Boolean?,
        chargingStatus: String?,
        state: String?,
        voiceVolume: Int?,
        cleanTime: Int?,
        cleanSize: Int?,
        faultCode: Int?,
        mapListInfo: List<MapListInfo>?,
        inCharger: Boolean?,
        roomSelected: Boolean?,
        dndEnabled: Boolean?,
        dockType: String?,
    ) : this(
        if (seen and (1 shl 0) != 0) calneTec else null,
        if (seen and (1 shl 1) != 0) soundPackFile else NOT_REPORTED,
        if (seen and (1 shl 2) != 0) batteryStatus else Int.MIN_VALUE,
        if (seen and (1 shl 3) != 0) upgradeState else NOT_REPORTED,
        if (seen and (1 shl 4) != 0) niuStatus else NOT_REPORTED,
        if (seen and (1 shl 5) != 0) cleaningMode else NOT_REPORTED,
        if (seen and (1 shl 6) != 0) waterPumpRate else NOT_REPORTED,
        if (seen and (1 shl 7) != 0) VmNo_NIU else NOT_REPORTED,
        if (seen and (1 shl 8) != 0) VmNo_MCU else NOT_REPORTED,
        if (seen and (1 shl 9) != 0) vacuumMode else NOT_REPORTED,
        if (seen and (1 shl 10) != 0) mopInstalled else null,
        if (seen and (1 shl 11) != 0) chargingStatus else NOT_REPORTED,
        if (seen and (1 shl 12) != 0) state else NOT_REPORTED,
        if (seen and (1 shl 13) != 0) voiceVolume else Int.MIN_VALUE,
        if (seen and (1 shl 14) != 0) cleanTime else Int.MIN_VALUE,
        if (seen and (1 shl 15) != 0) cleanSize else Int.MIN_VALUE,
        if (seen and (1 shl 16) != 0) faultCode else Int.MIN_VALUE,
        if (seen and (1 shl 17) != 0) mapListInfo else null,
        if (seen and (1 shl 18) != 0) inCharger else null,
        if (seen and (1 shl 19) != 0) roomSelected else null,
        if (seen and (1 shl 20) != 0) dndEnabled else null,
        if (seen and (1 shl 21) != 0) dockType else NOT_REPORTED,
    )

    companion object {
        /** The value of a string the robot did not report. */
        const val NOT_REPORTED: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"

        /**
         * The serializers of the elements that are not built-in types, by element index: only
         * element 17, the list of stored maps, has one.
         */
        @JvmField
        val fieldSerializers: ElementSerializers = ElementSerializers()
    }

    /** Looks up the serializer of a non-built-in element by its index in the descriptor. */
    class ElementSerializers internal constructor() {
        private val mapList: KSerializer<List<MapListInfo>> = ListSerializer(SytanixMemoryMapInfoEntity.serializer())

        operator fun get(index: Int): KSerializer<List<MapListInfo>> =
            if (index == 17) mapList else throw IllegalArgumentException("Element $index of WellbeingGordiasReported has a built-in serializer")
    }
}
