/*
 * Converts a WellbeingAcCommand to and from any kotlinx.serialization format as one structure of
 * 26 nullable, optional elements. The descriptor fixes each element's name and index, and
 * serialize, childSerializers and deserialize must all use the same index for the same property,
 * so those four places change together. Writing skips a null property unless the encoder asks for
 * defaults. Reading collects the elements in any order into locals and notes in a bit mask which
 * indices arrived. It then passes the mask and all 26 values to the WellbeingAcCommand constructor
 * in index order.
 */
package app.wellbeing.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Stateless singleton, so one instance can be shared by every encoder and decoder, and across
 * threads. As a GeneratedSerializer it also exposes the per-element serializers that the
 * descriptor uses to describe its children.
 */
object WellbeingAcCommandSerializer : GeneratedSerializer<WellbeingAcCommand> {
    /**
     * The serial name string passed here, not the Kotlin package or class name, identifies the
     * type in formats that record type names. The count 26 must equal the number of addElement
     * calls, or adding elements would overrun the descriptor's arrays.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.network.WellbeingAcCommand", this, 26).apply {
            // The order of these calls sets the indices, from 0 here to 25 for soundVolume.
            // Inserting a name anywhere but the end shifts every later index, which then no longer
            // matches the hard-coded numbers below. isOptional = true lets a payload leave the key
            // out without the decoder reporting a missing field.
            addElement("executeCommand", isOptional = true)
            addElement("mode", isOptional = true)
            addElement("temperatureRepresentation", isOptional = true)
            addElement("targetTemperatureC", isOptional = true)
            addElement("targetTemperatureF", isOptional = true)
            addElement("fanSpeedSetting", isOptional = true)
            // startTime and stopTime are Long elements, 6 and 7, unlike the String elements around
            // them.
            addElement("startTime", isOptional = true)
            addElement("stopTime", isOptional = true)
            // uiLockMode is the only Boolean element. In the descriptor order, indices 3, 4 and 25
            // are Int and the rest are String.
            addElement("uiLockMode", isOptional = true)
            addElement("verticalSwing", isOptional = true)
            addElement("horizontalSwing", isOptional = true)
            addElement("flapPositionAvoidUser", isOptional = true)
            addElement("sleepMode", isOptional = true)
            addElement("filterReset", isOptional = true)
            addElement("cleanAirMode", isOptional = true)
            addElement("energySavingMode", isOptional = true)
            addElement("turboFunction", isOptional = true)
            addElement("autoCleanTrigger", isOptional = true)
            addElement("iClean", isOptional = true)
            addElement("xFan", isOptional = true)
            addElement("autoSenseMode", isOptional = true)
            addElement("comfortAir", isOptional = true)
            addElement("displayLight", isOptional = true)
            addElement("flapOscillate", isOptional = true)
            addElement("flapPosition", isOptional = true)
            // Last element, index 25, which puts the highest bit that deserialize sets at 1 shl 25
            // (33554432), well inside an Int.
            addElement("soundVolume", isOptional = true)
        }

    /**
     * Each property is written only when the encoder asks for default values or the property is
     * non-null. With a Json instance whose encodeDefaults is off, a command holding only mode =
     * "cool" and targetTemperatureC = 22 becomes {"mode":"cool","targetTemperatureC":22}, and the
     * other 24 keys are left out. With encodeDefaults on, every key is written, including explicit
     * nulls.
     */
    override fun serialize(encoder: Encoder, value: WellbeingAcCommand) {
        // Read into a local once, so every call below passes the same descriptor instance for this
        // structure.
        val descriptor = this.descriptor
        // Every element write must go through this composite encoder, and endStructure must close
        // it after the last write. Elements are emitted in index order.
        val beginStructure = encoder.beginStructure(descriptor)
        // The encoder is asked before the null test, so with defaults on, a null executeCommand is
        // still written as an explicit null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.executeCommand != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.executeCommand)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.mode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.mode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.temperatureRepresentation != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.temperatureRepresentation)
        }
        // Temperatures use IntSerializer: a Celsius and a Fahrenheit target can both be sent, and
        // nothing here checks that they agree or that only one is set.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.targetTemperatureC != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.targetTemperatureC)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.targetTemperatureF != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.targetTemperatureF)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.fanSpeedSetting != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.fanSpeedSetting)
        }
        // Times go through LongSerializer unchanged, so the caller must already hold them in the
        // unit the receiver expects; no conversion happens here.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.startTime != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.startTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.stopTime != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, LongSerializer, value.stopTime)
        }
        // Only a non-null Boolean is written when defaults are off, so an explicit false is sent
        // and null means the key is absent.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.uiLockMode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.uiLockMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.verticalSwing != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.verticalSwing)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.horizontalSwing != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.horizontalSwing)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.flapPositionAvoidUser != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.flapPositionAvoidUser)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.sleepMode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.sleepMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || value.filterReset != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.filterReset)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || value.cleanAirMode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.cleanAirMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || value.energySavingMode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.energySavingMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || value.turboFunction != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.turboFunction)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 17) || value.autoCleanTrigger != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.autoCleanTrigger)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 18) || value.iClean != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.iClean)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 19) || value.xFan != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.xFan)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 20) || value.autoSenseMode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.autoSenseMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 21) || value.comfortAir != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.comfortAir)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 22) || value.displayLight != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.displayLight)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 23) || value.flapOscillate != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.flapOscillate)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 24) || value.flapPosition != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.flapPosition)
        }
        // soundVolume is the only Int element after index 4, and it is written last.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 25) || value.soundVolume != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 25, IntSerializer, value.soundVolume)
        }
        // Closes the structure opened above. Without it, formats such as Json would leave the
        // object unterminated.
        beginStructure.endStructure(descriptor)
    }

    /**
     * WellbeingAcCommand has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Position i of this array must be the serializer for descriptor element i. The descriptor
     * takes its element descriptors from here, so a mismatch would describe, for example,
     * soundVolume with a String shape. Every entry is wrapped in nullable because all 26
     * properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            IntSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable,
            LongSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable)
    }

    /**
     * Reads elements in whatever order the decoder yields them until it signals the end. Keys that
     * never appear leave their local at null and their bit clear. For
     * {"mode":"cool","soundVolume":3}, only indices 1 and 25 are visited, so bitMask ends as 2 or
     * 33554432 = 33554434. It is built with mode "cool", soundVolume 3 and 24 nulls.
     */
    override fun deserialize(decoder: Decoder): WellbeingAcCommand {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit i is set when element i was decoded, even when its decoded value was null. This lets
        // the mask tell a key sent as null apart from a key that was absent, which the locals
        // alone cannot show.
        var bitMask = 0
        // Cleared only when the decoder returns -1, the library's DECODE_DONE value.
        var readNextElement = true
        // One local per element, all starting at null, so an absent optional key yields a null
        // property. Each is also passed back in as the previous value when its index is decoded.
        var nullableExecuteCommand: String? = null
        var nullableMode: String? = null
        var nullableTemperatureRepresentation: String? = null
        var nullableTargetTemperatureC: Int? = null
        var nullableTargetTemperatureF: Int? = null
        var nullableFanSpeedSetting: String? = null
        var nullableStartTime: Long? = null
        var nullableStopTime: Long? = null
        var nullableUiLockMode: Boolean? = null
        var nullableVerticalSwing: String? = null
        var nullableHorizontalSwing: String? = null
        var nullableFlapPositionAvoidUser: String? = null
        var nullableSleepMode: String? = null
        var nullableFilterReset: String? = null
        var nullableCleanAirMode: String? = null
        var nullableEnergySavingMode: String? = null
        var nullableTurboFunction: String? = null
        var nullableAutoCleanTrigger: String? = null
        var nullableIClean: String? = null
        var nullableXFan: String? = null
        var nullableAutoSenseMode: String? = null
        var nullableComfortAir: String? = null
        var nullableDisplayLight: String? = null
        var nullableFlapOscillate: String? = null
        var nullableFlapPosition: String? = null
        var nullableSoundVolume: Int? = null
        // A key that appears twice is decoded twice. The later value replaces the earlier one, and
        // ORing the same bit again leaves the mask unchanged.
        while (readNextElement) {
            // The returned index refers to the descriptor order above. For Json, a key name is
            // mapped back to its index through the addElement names.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> readNextElement = false
                0 -> {
                    // Every branch follows the same pattern: decode with that element's serializer
                    // from childSerializers into its local, then set bit 1 shl index. Any value
                    // other than -1 or 0 to 25, such as the library's unknown-name marker, reaches
                    // the else branch and throws UnknownFieldException.
                    nullableExecuteCommand = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, nullableExecuteCommand)
                    bitMask = bitMask or 1 // 1
                }
                1 -> {
                    nullableMode = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, nullableMode)
                    bitMask = bitMask or 2 // 2
                }
                2 -> {
                    nullableTemperatureRepresentation = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, nullableTemperatureRepresentation)
                    bitMask = bitMask or 4 // 4
                }
                3 -> {
                    nullableTargetTemperatureC = beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer, nullableTargetTemperatureC)
                    bitMask = bitMask or 8 // 8
                }
                4 -> {
                    nullableTargetTemperatureF = beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer, nullableTargetTemperatureF)
                    bitMask = bitMask or 16 // 16
                }
                5 -> {
                    nullableFanSpeedSetting = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer, nullableFanSpeedSetting)
                    bitMask = bitMask or 32 // 32
                }
                6 -> {
                    nullableStartTime = beginStructure.decodeNullableSerializableElement(descriptor, 6, LongSerializer, nullableStartTime)
                    bitMask = bitMask or 64 // 64
                }
                7 -> {
                    nullableStopTime = beginStructure.decodeNullableSerializableElement(descriptor, 7, LongSerializer, nullableStopTime)
                    bitMask = bitMask or 128 // 128
                }
                8 -> {
                    nullableUiLockMode = beginStructure.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, nullableUiLockMode)
                    bitMask = bitMask or 256 // 256
                }
                9 -> {
                    nullableVerticalSwing = beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer, nullableVerticalSwing)
                    bitMask = bitMask or 512 // 512
                }
                10 -> {
                    nullableHorizontalSwing = beginStructure.decodeNullableSerializableElement(descriptor, 10, StringSerializer, nullableHorizontalSwing)
                    bitMask = bitMask or 1024 // 1024
                }
                11 -> {
                    nullableFlapPositionAvoidUser = beginStructure.decodeNullableSerializableElement(descriptor, 11, StringSerializer, nullableFlapPositionAvoidUser)
                    bitMask = bitMask or 2048 // 2048
                }
                12 -> {
                    nullableSleepMode = beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer, nullableSleepMode)
                    bitMask = bitMask or 4096 // 4096
                }
                13 -> {
                    nullableFilterReset = beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer, nullableFilterReset)
                    bitMask = bitMask or 8192 // 8192
                }
                14 -> {
                    nullableCleanAirMode = beginStructure.decodeNullableSerializableElement(descriptor, 14, StringSerializer, nullableCleanAirMode)
                    bitMask = bitMask or 16384 // 16384
                }
                15 -> {
                    nullableEnergySavingMode = beginStructure.decodeNullableSerializableElement(descriptor, 15, StringSerializer, nullableEnergySavingMode)
                    bitMask = bitMask or 32768 // 32768
                }
                16 -> {
                    nullableTurboFunction = beginStructure.decodeNullableSerializableElement(descriptor, 16, StringSerializer, nullableTurboFunction)
                    bitMask = bitMask or 65536 // 65536
                }
                17 -> {
                    nullableAutoCleanTrigger = beginStructure.decodeNullableSerializableElement(descriptor, 17, StringSerializer, nullableAutoCleanTrigger)
                    bitMask = bitMask or 131072 // 131072
                }
                18 -> {
                    nullableIClean = beginStructure.decodeNullableSerializableElement(descriptor, 18, StringSerializer, nullableIClean)
                    bitMask = bitMask or 262144 // 262144
                }
                19 -> {
                    nullableXFan = beginStructure.decodeNullableSerializableElement(descriptor, 19, StringSerializer, nullableXFan)
                    bitMask = bitMask or 524288 // 524288
                }
                20 -> {
                    nullableAutoSenseMode = beginStructure.decodeNullableSerializableElement(descriptor, 20, StringSerializer, nullableAutoSenseMode)
                    bitMask = bitMask or 1048576 // 1048576
                }
                21 -> {
                    nullableComfortAir = beginStructure.decodeNullableSerializableElement(descriptor, 21, StringSerializer, nullableComfortAir)
                    bitMask = bitMask or 2097152 // 2097152
                }
                22 -> {
                    nullableDisplayLight = beginStructure.decodeNullableSerializableElement(descriptor, 22, StringSerializer, nullableDisplayLight)
                    bitMask = bitMask or 4194304 // 4194304
                }
                23 -> {
                    nullableFlapOscillate = beginStructure.decodeNullableSerializableElement(descriptor, 23, StringSerializer, nullableFlapOscillate)
                    bitMask = bitMask or 8388608 // 8388608
                }
                24 -> {
                    nullableFlapPosition = beginStructure.decodeNullableSerializableElement(descriptor, 24, StringSerializer, nullableFlapPosition)
                    bitMask = bitMask or 16777216 // 16777216
                }
                25 -> {
                    nullableSoundVolume = beginStructure.decodeNullableSerializableElement(descriptor, 25, IntSerializer, nullableSoundVolume)
                    // This is the last bit, 1 shl 25. When all 26 elements arrive, bitMask is
                    // 67108863, that is 2 to the 26th power minus 1.
                    bitMask = bitMask or 33554432 // 33554432
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before the object is built, so a format that checks for trailing
        // content can fail here, before any WellbeingAcCommand exists.
        beginStructure.endStructure(descriptor)
        // The mask goes first and the 26 values follow in descriptor index order. That order must
        // match the parameter order of the WellbeingAcCommand constructor this call uses.
        return WellbeingAcCommand(bitMask, nullableExecuteCommand, nullableMode, nullableTemperatureRepresentation,
            nullableTargetTemperatureC, nullableTargetTemperatureF, nullableFanSpeedSetting, nullableStartTime, nullableStopTime,
            nullableUiLockMode, nullableVerticalSwing, nullableHorizontalSwing, nullableFlapPositionAvoidUser, nullableSleepMode,
            nullableFilterReset, nullableCleanAirMode, nullableEnergySavingMode, nullableTurboFunction, nullableAutoCleanTrigger,
            nullableIClean, nullableXFan, nullableAutoSenseMode, nullableComfortAir, nullableDisplayLight, nullableFlapOscillate,
            nullableFlapPosition, nullableSoundVolume)
    }
}
