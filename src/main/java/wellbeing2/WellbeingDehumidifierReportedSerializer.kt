/*
 * Maps WellbeingDehumidifierReported to and from a 31-element structure whose serial names, such
 * as VmNo_NIU and $metadata, differ from the Kotlin property names. Every element is optional.
 * serialize writes an element only when the format asks for defaults or the property differs from
 * its default value. deserialize accepts elements in any order and records each one it reads as a
 * bit in bitMask0. Nested values go through TwinCalneTecSerializer, UiLockModeSerializer,
 * WellbeingDehumidifierNetworkInterfaceEntitySerializer, MetadataSerializer and entries 13 and 20
 * of WellbeingDehumidifierReported.childSerializers. The element order in the descriptor,
 * childSerializers, serialize and deserialize must stay aligned by index.
 */
package wellbeing2

import L7.TwinCalneTecSerializer
import wellbeing2.ConnectionInfo as Metadata
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object WellbeingDehumidifierReportedSerializer : GeneratedSerializer<WellbeingDehumidifierReported> {
    /**
     * An element's index is its position in the addElement list below: capabilitiesHash is 0,
     * startTime is 17 and hepaFilterInsertedState is 30. The count passed here (31) must equal the
     * number of addElement calls, and reordering them shifts every index used in the rest of the
     * object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierReported",
        this, 31).apply {
        // Passing true marks each element as having a default, so the descriptor lets an input
        // omit any of them.
        addElement("calneTec", true)
        addElement("VmNo_NIU", true)
        addElement("SignalStrength", true)
        addElement("Temp", true)
        addElement("VmNo_MCU", true)
        addElement("uiLockMode", true)
        addElement("targetHumidity", true)
        addElement("sensorHumidity", true)
        addElement("networkInterface", true)
        addElement("fanSpeedSetting", true)
        addElement("displayLight", true)
        addElement("verticalSwing", true)
        addElement("applianceState", true)
        addElement("capabilities", true)
        addElement("mode", true)
        addElement("operativeMode", true)
        // The dollar sign is escaped, so the serial name is the literal text $metadata and not a
        // string template. Its value lands in ocpDehumidifierMetadata.
        addElement("\$metadata", true)
        addElement("startTime", true)
        addElement("stopTime", true)
        addElement("cleanAirMode", true)
        addElement("alerts", true)
        addElement("waterBucketLevel", true)
        addElement("filterState", true)
        addElement("ambientTemperatureC", true)
        addElement("ambientTemperatureF", true)
        addElement("pm25", true)
        addElement("pm25Approximate", true)
        addElement("hepaFilterState", true)
        addElement("hepaFilterLifeTime", true)
        addElement("waterTankFull", true)
        addElement("hepaFilterInsertedState", true)
    }
    
    /**
     * Every element below follows one pattern. shouldEncodeElementDefault returns true when the
     * format is set to write defaults; otherwise the element is written only if the property
     * differs from its default. For example, with defaults off, a null networkInterface is left
     * out, while a non-null one is written.
     */
    public override fun serialize(encoder: Encoder, `value`: WellbeingDehumidifierReported) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val serial = WellbeingDehumidifierReported.childSerializers
        // capabilitiesHash goes through TwinCalneTecSerializer, and null counts as its default.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.capabilitiesHash != null) {
            output.encodeNullableSerializableElement(serialDesc, 0,
                TwinCalneTecSerializer, value.capabilitiesHash)
        }
        // Most String properties share the same fixed string constant as their default. A value
        // equal to that constant is skipped unless defaults are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.vmNoNIU !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 1, value.vmNoNIU)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.signalStrength !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 2, value.signalStrength)
        }
        // Float.MIN_VALUE is the smallest positive Float, not the most negative one, so only that
        // exact value counts as the default. A temperature of 0f or -5f is written.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.temperature !=
            Float.MIN_VALUE) {
            output.encodeFloatElement(serialDesc, 3, value.temperature)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.vmNoMCU !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 4, value.vmNoMCU)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.uiLockMode != null) {
            output.encodeNullableSerializableElement(serialDesc, 5,
                UiLockModeSerializer, value.uiLockMode)
        }
        // Integer.MIN_VALUE (-2147483648) is the default for both humidity elements, so any other
        // reading, including 0, is written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.targetHumidity !=
            Integer.MIN_VALUE) {
            output.encodeIntElement(serialDesc, 6, value.targetHumidity)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.sensorHumidity !=
            Integer.MIN_VALUE) {
            output.encodeIntElement(serialDesc, 7, value.sensorHumidity)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.networkInterface != null) {
            output.encodeNullableSerializableElement(serialDesc, 8,
                WellbeingDehumidifierNetworkInterfaceEntitySerializer, value.networkInterface)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.fanSpeedSetting !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 9, value.fanSpeedSetting)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.displayLight !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 10, value.displayLight)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.verticalSwing !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 11, value.verticalSwing)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.applianceState !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 12, value.applianceState)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.capabilities != null) {
            // This cast is unchecked at runtime, so entry 13 of
            // WellbeingDehumidifierReported.childSerializers must be the serializer for
            // WellbeingDehumidifierCapabilitiesEntity. A mismatch fails only when encoding reaches
            // it.
            output.encodeNullableSerializableElement(serialDesc, 13,
                serial[13] as KSerializer<WellbeingDehumidifierCapabilitiesEntity>,
                value.capabilities)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.mode !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 14, value.mode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.operativeMode !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 15, value.operativeMode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.ocpDehumidifierMetadata !=
            null) {
            output.encodeNullableSerializableElement(serialDesc, 16,
                MetadataSerializer, value.ocpDehumidifierMetadata)
        }
        // startTime and stopTime use Long.MIN_VALUE as their default, so a time of 0L is still
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.startTime !=
            Long.MIN_VALUE) {
            output.encodeLongElement(serialDesc, 17, value.startTime)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.stopTime != Long.MIN_VALUE) {
            output.encodeLongElement(serialDesc, 18, value.stopTime)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.cleanAirMode !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(serialDesc, 19, value.cleanAirMode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.alerts != null) {
            // alerts uses entry 20 of the shared childSerializers array, under the same
            // unchecked-cast rule as capabilities.
            output.encodeNullableSerializableElement(serialDesc, 20,
                serial[20] as KSerializer<List<*>>, value.alerts)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.waterBucketLevel != null) {
            output.encodeNullableSerializableElement(serialDesc, 21,
                Int.serializer(), value.waterBucketLevel)
        }
        // filterState is the only element whose default is the literal "NotSet" instead of the
        // shared string constant.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.filterState != "NotSet") {
            output.encodeStringElement(serialDesc, 22, value.filterState)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.ambientTemperatureC !=
            Float.MIN_VALUE) {
            output.encodeFloatElement(serialDesc, 23, value.ambientTemperatureC)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.ambientTemperatureF !=
            Float.MIN_VALUE) {
            // The default check compares against Float.MIN_VALUE, but the value goes through the
            // nullable Float serializer. A null ambientTemperatureF therefore differs from the
            // default and is written as null.
            output.encodeNullableSerializableElement(serialDesc, 24,
                Float.serializer(), value.ambientTemperatureF)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || value.pm25 != Float.MIN_VALUE) {
            output.encodeFloatElement(serialDesc, 25, value.pm25)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || value.pm25Approximate !=
            Float.MIN_VALUE) {
            output.encodeFloatElement(serialDesc, 26, value.pm25Approximate)
        }
        // hepaFilterState and hepaFilterLifeTime default to null. Their nullable serializers let a
        // null still be written when the format forces defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 27) || value.hepaFilterState != null) {
            output.encodeNullableSerializableElement(serialDesc, 27,
                String.serializer(), value.hepaFilterState)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 28) || value.hepaFilterLifeTime !=
            null) {
            output.encodeNullableSerializableElement(serialDesc, 28,
                Long.serializer(), value.hepaFilterLifeTime)
        }
        // waterTankFull and hepaFilterInsertedState compare against the shared string constant but
        // are written with a nullable String serializer, so a null value is written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 29) || value.waterTankFull !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(serialDesc, 29,
                String.serializer(), value.waterTankFull)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 30) || value.hepaFilterInsertedState !=
            "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeNullableSerializableElement(serialDesc, 30,
                String.serializer(), value.hepaFilterInsertedState)
        }
        // endStructure must come after the last element so the encoder can close the object it
        // opened in beginStructure.
        output.endStructure(serialDesc)
    }
    
    /**
     * Returns the element serializers in descriptor order, each wrapped as nullable where its
     * element accepts null. Entries 13 and 20 are taken from
     * WellbeingDehumidifierReported.childSerializers and made nullable here, matching the nullable
     * calls in serialize and deserialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serial = WellbeingDehumidifierReported.childSerializers
        return arrayOf<KSerializer<*>>(TwinCalneTecSerializer.nullable, String.serializer(),
                String.serializer(), Float.serializer(), String.serializer(),
                UiLockModeSerializer.nullable, Int.serializer(), Int.serializer(),
                WellbeingDehumidifierNetworkInterfaceEntitySerializer.nullable,
                String.serializer(), String.serializer(), String.serializer(), String.serializer(),
                (serial[13] as KSerializer<Any>).nullable, String.serializer(), String.serializer(),
                MetadataSerializer.nullable, Long.serializer(), Long.serializer(),
                String.serializer(), (serial[20] as KSerializer<Any>).nullable,
                Int.serializer().nullable, String.serializer(), Float.serializer(),
                Float.serializer().nullable, Float.serializer(), Float.serializer(),
                String.serializer().nullable, Long.serializer().nullable,
                String.serializer().nullable, String.serializer().nullable)
    }
    
    /**
     * Reads elements in the order the decoder yields them and stores each in its local. Element n
     * sets bit n of bitMask0; for example, element 17 sets 0x20000, which is 1 shl 17. Absent
     * elements keep their placeholders (null, 0, 0L or 0f), and these reach the constructor
     * unchanged together with the mask.
     */
    public override fun deserialize(decoder: Decoder): WellbeingDehumidifierReported {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serial = WellbeingDehumidifierReported.childSerializers
        // Bit n is set when element n was present in the input.
        var bitMask0 = 0
        var capabilitiesHash: String? = null
        var vmNoNIU: String? = null
        var signalStrength: String? = null
        // Primitive locals start at zero rather than at the defaults serialize checks, such as
        // Float.MIN_VALUE. Only bitMask0 shows whether a zero was actually read.
        var temperature = 0f
        var vmNoMCU: String? = null
        var uiLockMode: Boolean? = null
        var targetHumidity = 0
        var sensorHumidity = 0
        var networkInterface: WellbeingDehumidifierNetworkInterfaceEntity? = null
        var fanSpeedSetting: String? = null
        var displayLight: String? = null
        var verticalSwing: String? = null
        var applianceState: String? = null
        var capabilities: WellbeingDehumidifierCapabilitiesEntity? = null
        var mode: String? = null
        var operativeMode: String? = null
        var ocpDehumidifierMetadata: Metadata? = null
        var startTime = 0L
        var stopTime = 0L
        var cleanAirMode: String? = null
        var alerts: List<*>? = null
        var waterBucketLevel: Int? = null
        var filterState: String? = null
        var ambientTemperatureC = 0f
        var ambientTemperatureF: Float? = null
        var pm25 = 0f
        var pm25Approximate = 0f
        var hepaFilterState: String? = null
        var hepaFilterLifeTime: Long? = null
        var waterTankFull: String? = null
        var hepaFilterInsertedState: String? = null
        var continueLoop = true
        while (continueLoop) {
            // decodeElementIndex returns -1, the decoder's done marker, once the structure is
            // exhausted. Any index from 0 to 30 selects a branch, and anything else ends decoding
            // with UnknownFieldException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    continueLoop = false
                }
                0 -> {
                    // The current local is passed as previousValue, which the library hands to the
                    // element's serializer when the same element occurs more than once.
                    capabilitiesHash = input.decodeNullableSerializableElement(serialDesc, 0,
                        TwinCalneTecSerializer, capabilitiesHash)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    vmNoNIU = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    signalStrength = input.decodeStringElement(serialDesc, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    temperature = input.decodeFloatElement(serialDesc, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    vmNoMCU = input.decodeStringElement(serialDesc, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // uiLockMode is held as a Boolean?, decoded by UiLockModeSerializer, and null
                    // is a legal decoded value.
                    uiLockMode = input.decodeNullableSerializableElement(serialDesc, 5,
                        UiLockModeSerializer, uiLockMode)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    targetHumidity = input.decodeIntElement(serialDesc, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    sensorHumidity = input.decodeIntElement(serialDesc, 7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    networkInterface = input.decodeNullableSerializableElement(serialDesc, 8,
                        WellbeingDehumidifierNetworkInterfaceEntitySerializer, networkInterface)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    fanSpeedSetting = input.decodeStringElement(serialDesc, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    displayLight = input.decodeStringElement(serialDesc, 10)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    verticalSwing = input.decodeStringElement(serialDesc, 11)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    applianceState = input.decodeStringElement(serialDesc, 12)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    // Uses the same unchecked cast of entry 13 as serialize, so that entry must
                    // produce a WellbeingDehumidifierCapabilitiesEntity.
                    capabilities = input.decodeNullableSerializableElement(serialDesc, 13,
                        serial[13] as KSerializer<WellbeingDehumidifierCapabilitiesEntity>,
                        capabilities)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    mode = input.decodeStringElement(serialDesc, 14)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    operativeMode = input.decodeStringElement(serialDesc, 15)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    ocpDehumidifierMetadata = input.decodeNullableSerializableElement(serialDesc, 16,
                        MetadataSerializer, ocpDehumidifierMetadata)
                    // Element 16, serial name $metadata, sets 0x10000 (1 shl 16).
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    startTime = input.decodeLongElement(serialDesc, 17)
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    stopTime = input.decodeLongElement(serialDesc, 18)
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    cleanAirMode = input.decodeStringElement(serialDesc, 19)
                    bitMask0 = bitMask0 or 0x80000
                }
                20 -> {
                    alerts = input.decodeNullableSerializableElement(serialDesc, 20,
                        serial[20] as KSerializer<List<*>>, alerts)
                    bitMask0 = bitMask0 or 0x100000
                }
                21 -> {
                    waterBucketLevel = input.decodeNullableSerializableElement(serialDesc, 21,
                        Int.serializer(), waterBucketLevel)
                    bitMask0 = bitMask0 or 0x200000
                }
                22 -> {
                    filterState = input.decodeStringElement(serialDesc, 22)
                    bitMask0 = bitMask0 or 0x400000
                }
                23 -> {
                    ambientTemperatureC = input.decodeFloatElement(serialDesc, 23)
                    bitMask0 = bitMask0 or 0x800000
                }
                24 -> {
                    // ambientTemperatureF is decoded as a nullable Float, while
                    // ambientTemperatureC above is a plain Float read with decodeFloatElement.
                    ambientTemperatureF = input.decodeNullableSerializableElement(serialDesc, 24,
                        Float.serializer(), ambientTemperatureF)
                    bitMask0 = bitMask0 or 0x1000000
                }
                25 -> {
                    pm25 = input.decodeFloatElement(serialDesc, 25)
                    bitMask0 = bitMask0 or 0x2000000
                }
                26 -> {
                    pm25Approximate = input.decodeFloatElement(serialDesc, 26)
                    bitMask0 = bitMask0 or 0x4000000
                }
                27 -> {
                    hepaFilterState = input.decodeNullableSerializableElement(serialDesc, 27,
                        String.serializer(), hepaFilterState)
                    bitMask0 = bitMask0 or 0x8000000
                }
                28 -> {
                    hepaFilterLifeTime = input.decodeNullableSerializableElement(serialDesc, 28,
                        Long.serializer(), hepaFilterLifeTime)
                    bitMask0 = bitMask0 or 0x10000000
                }
                29 -> {
                    // waterTankFull is decoded as a nullable String, so a decoded null is stored
                    // here instead of the shared string constant.
                    waterTankFull = input.decodeNullableSerializableElement(serialDesc, 29,
                        String.serializer(), waterTankFull)
                    bitMask0 = bitMask0 or 0x20000000
                }
                30 -> {
                    hepaFilterInsertedState = input.decodeNullableSerializableElement(serialDesc, 30,
                        String.serializer(), hepaFilterInsertedState)
                    // Element 30 sets 0x40000000, the highest bit in use. Bits 0 to 30 cover all
                    // 31 elements within one Int.
                    bitMask0 = bitMask0 or 0x40000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop sees -1. An UnknownFieldException skips it and
        // propagates to the caller.
        input.endStructure(serialDesc)
        // After the mask, the arguments follow element order. Swapping two arguments of the same
        // type, such as the many String values, would still compile but would put values into the
        // wrong properties.
        return WellbeingDehumidifierReported(bitMask0, capabilitiesHash, vmNoNIU, signalStrength,
                temperature, vmNoMCU, uiLockMode, targetHumidity, sensorHumidity, networkInterface,
                fanSpeedSetting, displayLight, verticalSwing, applianceState, capabilities, mode,
                operativeMode, ocpDehumidifierMetadata, startTime, stopTime, cleanAirMode, alerts,
                waterBucketLevel, filterState, ambientTemperatureC, ambientTemperatureF, pm25,
                pm25Approximate, hepaFilterState, hepaFilterLifeTime, waterTankFull,
                hepaFilterInsertedState)
    }
}
