/*
 * Converts ChillDrinksTimer to and from a six-element structure named default, max, min, step,
 * access and values. Output is produced entirely by CapabilityValue.writeSelf inside one opened
 * and closed structure. Input is read element by element until the decoder signals the end. A bit
 * per seen index is collected and passed with the decoded values to the class's seven-argument
 * constructor. Indices 0 to 5 must line up between the descriptor, childSerializers and
 * deserialize.
 */
package app.fridge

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
class ChillDrinksTimerSerializer : GeneratedSerializer<ChillDrinksTimer> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun serialize(encoder: Encoder, value: ChillDrinksTimer) {
        val saveEncoder = encoder.beginStructure(descriptor)
        CapabilityValue.writeSelf(value, saveEncoder, descriptor)
        saveEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChillDrinksTimer.childSerializers
        // Index 4 uses String.serializer() directly, so the class's entry 4 is ignored. Entries 0
        // to 3 and 5 must not be null, or the !! throws. Only values is non-nullable.
        return arrayOf<KSerializer<*>>(
            serializers[0]!!.nullable,
            serializers[1]!!.nullable,
            serializers[2]!!.nullable,
            serializers[3]!!.nullable,
            String.serializer().nullable,
            serializers[5]!!
        )
    }

    override fun deserialize(decoder: Decoder): ChillDrinksTimer {
        val input = decoder.beginStructure(descriptor)
        val serializers = ChillDrinksTimer.childSerializers
        var reading = true
        // One bit per element index that was present in the input
        var mask = 0
        var defaultValue: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null
        var access: String? = null
        var values: Map<*, *>? = null
        
        while (reading) {
            // Decoding ends at -1. Indices beyond 5 throw UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Each element ORs in bit 1 shl index: only min and values gives 4 or 32 = 36. A
                // duplicated key keeps the same bit and receives the earlier value as the previous
                // value.
                0 -> { defaultValue = input.decodeNullableSerializableElement(descriptor, 0, serializers[0]!!, defaultValue) as Int?; mask = mask or 1 }
                1 -> { max = input.decodeNullableSerializableElement(descriptor, 1, serializers[1]!!, max) as Int?; mask = mask or 2 }
                2 -> { min = input.decodeNullableSerializableElement(descriptor, 2, serializers[2]!!, min) as Int?; mask = mask or 4 }
                3 -> { step = input.decodeNullableSerializableElement(descriptor, 3, serializers[3]!!, step) as Int?; mask = mask or 8 }
                4 -> { access = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), access); mask = mask or 16 }
                5 -> { values = input.decodeSerializableElement(descriptor, 5, serializers[5]!!, values) as Map<*, *>?; mask = mask or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Absent elements are still null here. The mask is what separates them from elements that
        // were present as null.
        return ChillDrinksTimer(mask, defaultValue, max, min, step, access, values)
    }

    companion object {
        /**
         * This must precede descriptor, which is built with INSTANCE while the companion
         * initialises in order. Moved below, INSTANCE would still be null.
         */
        val INSTANCE = ChillDrinksTimerSerializer()
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.ChillDrinksTimer", INSTANCE, 6).apply {
            // All six elements are optional. The sequence of these calls assigns indices 0 to 5.
            addElement("default", true)
            addElement("max", true)
            addElement("min", true)
            addElement("step", true)
            addElement("access", true)
            addElement("values", true)
        }
    }
}
