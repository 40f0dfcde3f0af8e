/*
 * Converts CycleDetails to and from a kotlinx.serialization format by walking a seven-element
 * descriptor by index. Decoding reads elements in whatever order the decoder yields them and
 * records each one as a bit in seen. It hands that mask to the CycleDetails secondary constructor,
 * which rejects input missing any of the first six fields. Encoding always writes the first six
 * elements. It writes cycleId only when the format asks for defaults or the stored value differs
 * from the one recomputed from programUID and startTime.
 */
package app.resource

import app.animation2.HashUtils
import app.screens2.CheckoutScreens2
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CycleDetailsSerializer : GeneratedSerializer<CycleDetails> {
    /**
     * Element order sets the indices 0 to 6 used by deserialize, serialize and the seen bits, so
     * adding or moving an element means changing all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.CycleDetails",
        this,
        7
    ).apply {
        addElement("startTime", false)
        addElement("endTime", false)
        addElement("energyConsumption", false)
        addElement("waterConsumption", false)
        addElement("programUID", false)
        addElement("options", false)
        // Marked optional, so a missing cycleId is allowed and its bit (64) is not part of the
        // required mask.
        addElement("cycleId", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * Each returned serializer goes through CheckoutScreens2.makeNullable in element order; only
     * options comes from the companion array, at index 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CycleDetails.childSerializers
        val floatSerializer = Float.serializer()
        val stringSerializer = String.serializer()
        return arrayOf(
            CheckoutScreens2.makeNullable(InstantSerializer),
            CheckoutScreens2.makeNullable(InstantSerializer),
            CheckoutScreens2.makeNullable(floatSerializer),
            CheckoutScreens2.makeNullable(floatSerializer),
            CheckoutScreens2.makeNullable(stringSerializer),
            CheckoutScreens2.makeNullable(serializers[5]!!),
            CheckoutScreens2.makeNullable(stringSerializer),
        )
    }

    override fun deserialize(decoder: Decoder): CycleDetails {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CycleDetails.childSerializers
        // Bit i is set when element i is read; the six required fields together give 63, and a
        // read cycleId adds 64.
        var seen = 0
        var startTime: InstantWrapper? = null
        var endTime: InstantWrapper? = null
        var energyConsumption: Float? = null
        var waterConsumption: Float? = null
        var programUID: String? = null
        var options: Map<String, Any>? = null
        var cycleId: String? = null
        var active = true
        while (active) {
            // The decoder returns -1 once the structure has no more elements; any index outside 0
            // to 6 is rejected.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> active = false
                0 -> {
                    // Each read overwrites the local variable, so if an element appears more than
                    // once the last occurrence is kept.
                    startTime = input.decodeNullableSerializableElement(descriptor, 0, InstantSerializer, startTime)
                    seen = seen or 1
                }
                1 -> {
                    endTime = input.decodeNullableSerializableElement(descriptor, 1, InstantSerializer, endTime)
                    seen = seen or 2
                }
                2 -> {
                    energyConsumption = input.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), energyConsumption)
                    seen = seen or 4
                }
                3 -> {
                    waterConsumption = input.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), waterConsumption)
                    seen = seen or 8
                }
                4 -> {
                    programUID = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), programUID)
                    seen = seen or 16
                }
                5 -> {
                    options = input.decodeNullableSerializableElement(descriptor, 5, serializers[5]!!, options)
                    seen = seen or 32
                }
                6 -> {
                    cycleId = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), cycleId)
                    seen = seen or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Passing seen lets the constructor check the required fields and decide whether the
        // decoded cycleId replaces the derived one.
        return CycleDetails(seen, startTime, endTime, energyConsumption, waterConsumption, programUID, options, cycleId)
    }

    override fun serialize(encoder: Encoder, value: CycleDetails) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = CycleDetails.childSerializers
        output.encodeNullableSerializableElement(descriptor, 0, InstantSerializer, value.startTime)
        output.encodeNullableSerializableElement(descriptor, 1, InstantSerializer, value.endTime)
        output.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), value.energyConsumption)
        output.encodeNullableSerializableElement(descriptor, 3, Float.serializer(), value.waterConsumption)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.programUID)
        output.encodeNullableSerializableElement(descriptor, 5, serializers[5]!!, value.options)
        // When the format encodes defaults, cycleId is written on every call, even if null.
        val encodeDefault = output.shouldEncodeElementDefault(descriptor, 6)
        val cycleId = value.cycleId
        if (encodeDefault) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), cycleId)
        } else {
            val programUID = value.programUID
            val startTime = value.startTime
            // Recomputed the same way as the CycleDetails property initializer. For example, with
            // programUID null the default is null, so a null cycleId is skipped.
            var defaultCycleId: String? = null
            if (programUID != null) {
                defaultCycleId = HashUtils.concat(programUID, startTime?.toString())
            }
            // cycleId is only written when it differs from the value derived on decoding.
            if (cycleId != defaultCycleId) {
                output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), cycleId)
            }
        }
        output.endStructure(descriptor)
    }
}
