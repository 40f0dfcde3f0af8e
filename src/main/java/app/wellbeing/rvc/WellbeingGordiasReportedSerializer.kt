/*
 * Maps WellbeingGordiasReported to and from a format as a structure of 22 optional, nullable
 * elements, each keyed by the name given in the descriptor. Element position is the shared key:
 * the descriptor order, the childSerializers array, the when branches in deserialize and the if
 * blocks in serialize all use the same index for each property, from calneTec at 0 to dockType at
 * 21. Decoding fills one local per property plus a bit mask of which keys appeared, then passes
 * both to a mask-taking constructor of WellbeingGordiasReported. Encoding writes each property
 * unless it matches the value its check treats as the default and the format does not ask for
 * defaults.
 */
package app.wellbeing.rvc

import L7.TwinCalneTecSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object WellbeingGordiasReportedSerializer : GeneratedSerializer<WellbeingGordiasReported> {
    /**
     * The serial name given here is the class name formats see, and each element name is the exact
     * key read and written. So "VmNo_NIU" and "VmNo_MCU" keep their spelling and case on the wire.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingGordiasReported") {
        // Every element is marked optional, and deserialize has no check for required bits, so a
        // missing key is never an error here; its local just stays null.
        element("calneTec", TwinCalneTecSerializer.nullable.descriptor, isOptional = true)
        element("soundPackFile", String.serializer().nullable.descriptor, isOptional = true)
        element("batteryStatus", Int.serializer().nullable.descriptor, isOptional = true)
        element("upgradeState", String.serializer().nullable.descriptor, isOptional = true)
        element("niuStatus", String.serializer().nullable.descriptor, isOptional = true)
        element("cleaningMode", String.serializer().nullable.descriptor, isOptional = true)
        element("waterPumpRate", String.serializer().nullable.descriptor, isOptional = true)
        element("VmNo_NIU", String.serializer().nullable.descriptor, isOptional = true)
        element("VmNo_MCU", String.serializer().nullable.descriptor, isOptional = true)
        element("vacuumMode", String.serializer().nullable.descriptor, isOptional = true)
        element("mopInstalled", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("chargingStatus", String.serializer().nullable.descriptor, isOptional = true)
        element("state", String.serializer().nullable.descriptor, isOptional = true)
        element("voiceVolume", Int.serializer().nullable.descriptor, isOptional = true)
        element("cleanTime", Int.serializer().nullable.descriptor, isOptional = true)
        element("cleanSize", Int.serializer().nullable.descriptor, isOptional = true)
        element("faultCode", Int.serializer().nullable.descriptor, isOptional = true)
        // The list element takes its serializer from index 17 of
        // WellbeingGordiasReported.fieldSerializers. The same entry is used in childSerializers,
        // deserialize and serialize, so the index must stay 17 while mapListInfo is the eighteenth
        // element.
        element("mapListInfo", WellbeingGordiasReported.fieldSerializers[17].nullable.descriptor, isOptional = true)
        element("inCharger", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("roomSelected", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("dndEnabled", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("dockType", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order, each wrapped as nullable to match
     * the descriptor. Reordering this array without the descriptor would pair serializers with the
     * wrong elements.
     */
    @Suppress("DuplicatedCode")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            TwinCalneTecSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            WellbeingGordiasReported.fieldSerializers[17].nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingGordiasReported {
        // Bit i of this mask is set when element i is read. For example, bit 0 is 1 for calneTec
        // and bit 21 is 2097152 for dockType; with 22 elements the highest bit used is 21, well
        // inside an Int.
        var bitField0 = 0
        // calneTec is declared String? but is filled by TwinCalneTecSerializer, so its
        // result type must be String for this assignment to compile.
        var calneTec: String? = null
        var soundPackFile: String? = null
        var batteryStatus: Int? = null
        var upgradeState: String? = null
        var niuStatus: String? = null
        var cleaningMode: String? = null
        var waterPumpRate: String? = null
        var VmNo_NIU: String? = null
        var VmNo_MCU: String? = null
        var vacuumMode: String? = null
        var mopInstalled: Boolean? = null
        var chargingStatus: String? = null
        var state_: String? = null
        var voiceVolume: Int? = null
        var cleanTime: Int? = null
        var cleanSize: Int? = null
        var faultCode: Int? = null
        var mapListInfo: List<MapListInfo>? = null
        var inCharger: Boolean? = null
        var roomSelected: Boolean? = null
        var dndEnabled: Boolean? = null
        var dockType: String? = null
        // beginStructure here and the endStructure call after the loop bracket all element reads.
        // endStructure runs only once decodeElementIndex has returned DECODE_DONE.
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // decodeElementIndex returns element indices in whatever order the input gives them.
            // If the same index comes back twice, it is decoded again with the earlier value
            // passed as the previous value; the result replaces the local and its bit stays set.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    calneTec = composite.decodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, calneTec)
                    bitField0 = bitField0 or 1
                }

                1 -> {
                    soundPackFile = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), soundPackFile)
                    // Bit values double with the index: index 1 sets 2, index 2 sets 4, up to
                    // 2097152 for index 21. Each value must equal 1 shl index for the mask to name
                    // the right element.
                    bitField0 = bitField0 or 2
                }

                2 -> {
                    batteryStatus = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), batteryStatus)
                    bitField0 = bitField0 or 4
                }

                3 -> {
                    upgradeState = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), upgradeState)
                    bitField0 = bitField0 or 8
                }

                4 -> {
                    niuStatus = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), niuStatus)
                    bitField0 = bitField0 or 16
                }

                5 -> {
                    cleaningMode = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), cleaningMode)
                    bitField0 = bitField0 or 32
                }

                6 -> {
                    waterPumpRate = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), waterPumpRate)
                    bitField0 = bitField0 or 64
                }

                7 -> {
                    VmNo_NIU = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), VmNo_NIU)
                    bitField0 = bitField0 or 128
                }

                8 -> {
                    VmNo_MCU = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), VmNo_MCU)
                    bitField0 = bitField0 or 256
                }

                9 -> {
                    vacuumMode = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), vacuumMode)
                    bitField0 = bitField0 or 512
                }

                10 -> {
                    mopInstalled = composite.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), mopInstalled)
                    bitField0 = bitField0 or 1024
                }

                11 -> {
                    chargingStatus = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), chargingStatus)
                    bitField0 = bitField0 or 2048
                }

                12 -> {
                    // The local is named state_, and its position in the constructor call below is
                    // what links it to the state property that serialize reads.
                    state_ = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), state_)
                    bitField0 = bitField0 or 4096
                }

                13 -> {
                    voiceVolume = composite.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), voiceVolume)
                    bitField0 = bitField0 or 8192
                }

                14 -> {
                    cleanTime = composite.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), cleanTime)
                    bitField0 = bitField0 or 16384
                }

                15 -> {
                    cleanSize = composite.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), cleanSize)
                    bitField0 = bitField0 or 32768
                }

                16 -> {
                    faultCode = composite.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), faultCode)
                    bitField0 = bitField0 or 65536
                }

                17 -> {
                    // Decodes the list with the same field serializer the descriptor used for
                    // index 17. A null in the input and an absent key both leave mapListInfo null,
                    // and only bit 131072 tells them apart.
                    mapListInfo = composite.decodeNullableSerializableElement(descriptor, 17, WellbeingGordiasReported.fieldSerializers[17], mapListInfo)
                    bitField0 = bitField0 or 131072
                }

                18 -> {
                    inCharger = composite.decodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), inCharger)
                    bitField0 = bitField0 or 262144
                }

                19 -> {
                    roomSelected = composite.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), roomSelected)
                    bitField0 = bitField0 or 524288
                }

                20 -> {
                    dndEnabled = composite.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), dndEnabled)
                    bitField0 = bitField0 or 1048576
                }

                21 -> {
                    dockType = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), dockType)
                    bitField0 = bitField0 or 2097152
                }

                // Any other index, such as the UNKNOWN_NAME a decoder reports for an unrecognised
                // key, ends decoding with an UnknownFieldException carrying that index.
                CompositeDecoder.DECODE_DONE -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, then the 22 values in element order. Example: input with only
        // "batteryStatus": 80 and "inCharger": true gives mask 4 + 262144 = 262148, and every
        // other argument is null with its bit clear.
        return WellbeingGordiasReported(
            bitField0,
            calneTec,
            soundPackFile,
            batteryStatus,
            upgradeState,
            niuStatus,
            cleaningMode,
            waterPumpRate,
            VmNo_NIU,
            VmNo_MCU,
            vacuumMode,
            mopInstalled,
            chargingStatus,
            state_,
            voiceVolume,
            cleanTime,
            cleanSize,
            faultCode,
            mapListInfo,
            inCharger,
            roomSelected,
            dndEnabled,
            dockType
        )
    }

    override fun serialize(encoder: Encoder, `object`: WellbeingGordiasReported) {
        // Each element has its own if, so elements are written in index order. Any element that
        // fails its check is left out entirely rather than written as null.
        val output = encoder.beginStructure(descriptor)
        // Nullable properties compared with null, such as calneTec, mopInstalled, mapListInfo and
        // the three booleans at 18 to 20, are skipped when null unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || `object`.calneTec != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, `object`.calneTec)
        }
        // String properties are compared with this fixed literal. A null string differs from it
        // and so is written as an explicit null. A value equal to the literal is left out unless
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 1) || `object`.soundPackFile != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), `object`.soundPackFile)
        }
        // For the Int properties this condition is false only when the value is exactly
        // Int.MIN_VALUE. So null and every other number, including 0, are written; for example,
        // batteryStatus = 80 is encoded even when defaults are not.
        if (output.shouldEncodeElementDefault(descriptor, 2) || `object`.batteryStatus == null || `object`.batteryStatus != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), `object`.batteryStatus)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || `object`.upgradeState != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), `object`.upgradeState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || `object`.niuStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), `object`.niuStatus)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || `object`.cleaningMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), `object`.cleaningMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || `object`.waterPumpRate != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), `object`.waterPumpRate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || `object`.VmNo_NIU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), `object`.VmNo_NIU)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || `object`.VmNo_MCU != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), `object`.VmNo_MCU)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || `object`.vacuumMode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), `object`.vacuumMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || `object`.mopInstalled != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), `object`.mopInstalled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || `object`.chargingStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), `object`.chargingStatus)
        }
        // Reads the property state, which deserialize stored through its local state_ at index 12.
        if (output.shouldEncodeElementDefault(descriptor, 12) || `object`.state != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), `object`.state)
        }
        // Same rule as batteryStatus: voiceVolume is left out only when it equals Int.MIN_VALUE
        // and the format does not encode defaults.
        if (output.shouldEncodeElementDefault(descriptor, 13) || `object`.voiceVolume == null || `object`.voiceVolume != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), `object`.voiceVolume)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || `object`.cleanTime == null || `object`.cleanTime != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), `object`.cleanTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || `object`.cleanSize == null || `object`.cleanSize != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), `object`.cleanSize)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || `object`.faultCode == null || `object`.faultCode != Int.MIN_VALUE) {
            output.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), `object`.faultCode)
        }
        // Uses the same fieldSerializers[17] entry as decoding, so the list is written and read
        // through one serializer.
        if (output.shouldEncodeElementDefault(descriptor, 17) || `object`.mapListInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 17, WellbeingGordiasReported.fieldSerializers[17], `object`.mapListInfo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || `object`.inCharger != null) {
            output.encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), `object`.inCharger)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || `object`.roomSelected != null) {
            output.encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), `object`.roomSelected)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || `object`.dndEnabled != null) {
            output.encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), `object`.dndEnabled)
        }
        // dockType at index 21 is the last element. Adding a property means extending the
        // descriptor, childSerializers, the decode branches, the mask and this sequence at the
        // same new index.
        if (output.shouldEncodeElementDefault(descriptor, 21) || `object`.dockType != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), `object`.dockType)
        }
        // Closes the structure opened by beginStructure, after the last element write.
        output.endStructure(descriptor)
    }
}
