package app.fridge

import app.screens2.CheckoutScreens2
import core.codec.Converter
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import core.serialization.DoubleSerializers
import core.serialization.EmptySerializers
import core.serialization.GeneratedSerialDescriptor
import core.serialization.KSerializerType
import core.serialization.StringSerializers

/**
 * Serializer for IceMaker with seven optional elements; the decode branches, encode blocks and
 * childSerializers all rely on the indices set by the descriptor order.
 */
object IceMakerSerializer : KSerializerType<IceMaker> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.IceMaker", this, 7).apply {
        addElement("alerts", isOptional = true)
        addElement("defrostTemperatureC", isOptional = true)
        addElement("defrostTemperatureF", isOptional = true)
        addElement("applianceState", isOptional = true)
        addElement("iceDispenserState", isOptional = true)
        addElement("evaporatorFanState", isOptional = true)
        addElement("iceTrayWaterFillSetting", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<Converter<*>> = EmptySerializers.empty

    /**
     * Slots 1 to 3 are null in IceMaker.childSerializers, so the built-in Double and String
     * serializers are substituted here; every entry is wrapped as nullable.
     */
    override fun childSerializers(): Array<Converter<*>?> {
        val childSerializers = IceMaker.childSerializers
        return arrayOf(
            CheckoutScreens2.makeNullable(childSerializers[0]),
            CheckoutScreens2.makeNullable(DoubleSerializers),
            CheckoutScreens2.makeNullable(DoubleSerializers),
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(childSerializers[4]),
            CheckoutScreens2.makeNullable(childSerializers[5]),
            CheckoutScreens2.makeNullable(childSerializers[6]),
        )
    }

    override fun deserialize(decoder: Decoder): IceMaker {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.startComposite(descriptor)
        val childSerializers = IceMaker.childSerializers
        var readAll = true
        // Bit n records that element n was seen; for example, alerts and applianceState give 1 or
        // 8 = 9.
        var mask0 = 0
        var alerts: List<*>? = null
        var defrostTemperatureC: Double? = null
        var defrostTemperatureF: Double? = null
        var applianceState: String? = null
        var iceDispenserState: Int? = null
        var evaporatorFanState: Int? = null
        var iceTrayWaterFillSetting: Int? = null

        // Elements are taken in whatever order the decoder yields them. An index outside 0 to 6
        // throws UnknownFieldException.
        while (readAll) {
            when (val index = compositeDecoder.nextIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // The previous value is passed in, so a duplicated key is decoded again with
                    // the earlier value available.
                    alerts = compositeDecoder.decodeNullableElement(descriptor, 0, childSerializers[0], alerts) as List<*>?
                    mask0 = mask0 or 1
                }
                1 -> {
                    defrostTemperatureC = compositeDecoder.decodeNullableElement(descriptor, 1, DoubleSerializers, defrostTemperatureC) as Double?
                    mask0 = mask0 or 2
                }
                2 -> {
                    defrostTemperatureF = compositeDecoder.decodeNullableElement(descriptor, 2, DoubleSerializers, defrostTemperatureF) as Double?
                    mask0 = mask0 or 4
                }
                3 -> {
                    applianceState = compositeDecoder.decodeNullableElement(descriptor, 3, StringSerializers, applianceState) as String?
                    mask0 = mask0 or 8
                }
                4 -> {
                    iceDispenserState = compositeDecoder.decodeNullableElement(descriptor, 4, childSerializers[4], iceDispenserState) as Int?
                    mask0 = mask0 or 16
                }
                5 -> {
                    evaporatorFanState = compositeDecoder.decodeNullableElement(descriptor, 5, childSerializers[5], evaporatorFanState) as Int?
                    mask0 = mask0 or 32
                }
                6 -> {
                    iceTrayWaterFillSetting = compositeDecoder.decodeNullableElement(descriptor, 6, childSerializers[6], iceTrayWaterFillSetting) as Int?
                    mask0 = mask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endComposite must be called before returning so the decoder closes the structure.
        compositeDecoder.endComposite(descriptor)
        // The mask decides which values survive; any field whose bit is clear becomes null in the
        // constructor.
        return IceMaker(mask0, alerts, defrostTemperatureC, defrostTemperatureF, applianceState, iceDispenserState, evaporatorFanState, iceTrayWaterFillSetting)
    }

    override fun serialize(encoder: Encoder, value: IceMaker) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.startComposite(descriptor)
        // Encoding indices must match the decode indices above, or a round trip swaps fields.
        val childSerializers = IceMaker.childSerializers
        // A null field is skipped unless the encoder asks for defaults. Because the defaults are
        // null, omitting the field decodes back to the same value.
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.alerts != null) {
            compositeEncoder.encodeNullableElement(descriptor, 0, childSerializers[0], value.alerts)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.defrostTemperatureC != null) {
            compositeEncoder.encodeNullableElement(descriptor, 1, DoubleSerializers, value.defrostTemperatureC)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.defrostTemperatureF != null) {
            compositeEncoder.encodeNullableElement(descriptor, 2, DoubleSerializers, value.defrostTemperatureF)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.applianceState != null) {
            compositeEncoder.encodeNullableElement(descriptor, 3, StringSerializers, value.applianceState)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.iceDispenserState != null) {
            compositeEncoder.encodeNullableElement(descriptor, 4, childSerializers[4], value.iceDispenserState)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.evaporatorFanState != null) {
            compositeEncoder.encodeNullableElement(descriptor, 5, childSerializers[5], value.evaporatorFanState)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.iceTrayWaterFillSetting != null) {
            compositeEncoder.encodeNullableElement(descriptor, 6, childSerializers[6], value.iceTrayWaterFillSetting)
        }
        compositeEncoder.endComposite(descriptor)
    }
}
