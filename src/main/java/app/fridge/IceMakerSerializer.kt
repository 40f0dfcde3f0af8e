/*
 * Converts IceMaker to and from a structure of seven optional elements, from alerts through
 * iceTrayWaterFillSetting. Serializers for alerts and the three Int fields come from
 * IceMaker.childSerializers. The two temperatures use DoubleSerializer, and applianceState uses
 * StringSerializer. Decoding records each element it sees as one bit in mask0 and passes that mask
 * to IceMaker's mask constructor, so unseen fields stay null. Encoding writes each element only
 * when it is non-null or when the encoder asks for default values, so absent fields round-trip as
 * absent.
 */
package app.fridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IceMakerSerializer : GeneratedSerializer<IceMaker> {
    /**
     * Element indices 0 to 6 follow the IceMaker field order. The decode branches, the encode
     * calls and the mask bits all depend on that order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.IceMaker", this, 7).apply {
        addElement("alerts", isOptional = true)
        addElement("defrostTemperatureC", isOptional = true)
        addElement("defrostTemperatureF", isOptional = true)
        addElement("applianceState", isOptional = true)
        addElement("iceDispenserState", isOptional = true)
        addElement("evaporatorFanState", isOptional = true)
        addElement("iceTrayWaterFillSetting", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Every slot is wrapped as nullable because each IceMaker field is nullable. Slots 1 to 3 use
     * the built-in serializers, since IceMaker.childSerializers holds null there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = IceMaker.childSerializers
        return arrayOf<KSerializer<*>>(
            (childSerializers[0] as KSerializer<Any>).nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[4] as KSerializer<Any>).nullable,
            (childSerializers[5] as KSerializer<Any>).nullable,
            (childSerializers[6] as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): IceMaker {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The same table is used as in childSerializers(). The casts to KSerializer<Any> only
        // touch slots 0, 4, 5 and 6, which are non-null in IceMaker.
        val childSerializers = IceMaker.childSerializers
        var readAll = true
        var mask0 = 0
        var alerts: List<*>? = null
        var defrostTemperatureC: Double? = null
        var defrostTemperatureF: Double? = null
        var applianceState: String? = null
        var iceDispenserState: Int? = null
        var evaporatorFanState: Int? = null
        var iceTrayWaterFillSetting: Int? = null

        // Runs until decodeElementIndex returns -1. Input with only applianceState and
        // iceTrayWaterFillSetting gives mask0 = 8 or 64 = 72 (0x48). An index of 7 or more hits
        // the else branch and throws UnknownFieldException.
        while (readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // Each branch passes its local back in as the previous value, so a repeated
                    // key is decoded against what was read before.
                    alerts = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any>, alerts) as List<*>?
                    mask0 = mask0 or 1
                }
                1 -> {
                    defrostTemperatureC = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, defrostTemperatureC) as Double?
                    mask0 = mask0 or 2
                }
                2 -> {
                    defrostTemperatureF = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, defrostTemperatureF) as Double?
                    mask0 = mask0 or 4
                }
                3 -> {
                    applianceState = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, applianceState) as String?
                    mask0 = mask0 or 8
                }
                4 -> {
                    iceDispenserState = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any>, iceDispenserState) as Int?
                    mask0 = mask0 or 16
                }
                5 -> {
                    evaporatorFanState = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, evaporatorFanState) as Int?
                    mask0 = mask0 or 32
                }
                6 -> {
                    iceTrayWaterFillSetting = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<Any>, iceTrayWaterFillSetting) as Int?
                    mask0 = mask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments go in field order after the mask. The constructor nulls any field whose bit
        // stayed clear, whatever its local holds.
        return IceMaker(mask0, alerts, defrostTemperatureC, defrostTemperatureF, applianceState, iceDispenserState, evaporatorFanState, iceTrayWaterFillSetting)
    }

    /**
     * Each element is written under one rule: the encoder asks for defaults via
     * shouldEncodeElementDefault, or the value is non-null. Because every default is null,
     * IceMaker(applianceState = "X") writes only element 3 unless defaults are requested.
     * Requested defaults are written as explicit nulls.
     */
    override fun serialize(encoder: Encoder, value: IceMaker) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = IceMaker.childSerializers
        // alerts goes through the list serializer in slot 0, the same one used when decoding.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.alerts != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any>, value.alerts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.defrostTemperatureC != null) {
            // The Celsius and Fahrenheit temperatures are written independently. Neither is
            // derived from the other here.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer, value.defrostTemperatureC)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.defrostTemperatureF != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.defrostTemperatureF)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.applianceState != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.applianceState)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.iceDispenserState != null) {
            // The three Int fields all use their childSerializers slot, keeping encoding symmetric
            // with decoding.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any>, value.iceDispenserState)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.evaporatorFanState != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, value.evaporatorFanState)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.iceTrayWaterFillSetting != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<Any>, value.iceTrayWaterFillSetting)
        }
        // endStructure closes the structure opened by beginStructure after every optional element
        // has been considered.
        compositeEncoder.endStructure(descriptor)
    }
}
