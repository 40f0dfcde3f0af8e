/*
 * Converts ChillCavityTemperatureC to and from a six-element structure: default, max, min, step,
 * access and values. Writing hands the value to CapabilityValue.writeSelf between one
 * beginStructure and endStructure call. Reading loops over element indices, keeps the latest value
 * for each element and records which ones appeared in a bit mask that is given to the class's
 * constructor. The descriptor order, childSerializers and the decode branches must all use the
 * same indices.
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
class ChillCavityTemperatureCSerializer : GeneratedSerializer<ChillCavityTemperatureC> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun serialize(encoder: Encoder, value: ChillCavityTemperatureC) {
        val saveEncoder = encoder.beginStructure(descriptor)
        CapabilityValue.writeSelf(value, saveEncoder, descriptor)
        saveEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChillCavityTemperatureC.childSerializers
        // Element 4 always uses the built-in String serializer. The class's entries 0 to 3 and 5
        // must be non-null, or the !! throws. Only values (index 5) is left non-nullable.
        return arrayOf<KSerializer<*>>(
            serializers[0]!!.nullable,
            serializers[1]!!.nullable,
            serializers[2]!!.nullable,
            serializers[3]!!.nullable,
            String.serializer().nullable,
            serializers[5]!!
        )
    }

    override fun deserialize(decoder: Decoder): ChillCavityTemperatureC {
        val input = decoder.beginStructure(descriptor)
        val serializers = ChillCavityTemperatureC.childSerializers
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
            // This yields -1 when no elements remain. An index above 5 raises
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Each branch passes the value decoded so far as the previous value and ORs in its
                // own bit, so a repeated key leaves the mask unchanged. For example, input with
                // only max and access ends with mask 2 or 16 = 18.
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
        // Elements that never appeared are still null here. Only the mask tells them apart from
        // elements that were decoded as null.
        return ChillCavityTemperatureC(mask, defaultValue, max, min, step, access, values)
    }

    companion object {
        /**
         * This must be declared before descriptor, because the descriptor takes INSTANCE and
         * companion properties initialise in textual order. Swapping the two would pass null.
         */
        val INSTANCE = ChillCavityTemperatureCSerializer()
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.ChillCavityTemperatureC", INSTANCE, 6).apply {
            // Every element is marked optional, so input lacking any of them still decodes. The
            // order of these calls fixes indices 0 to 5.
            addElement("default", true)
            addElement("max", true)
            addElement("min", true)
            addElement("step", true)
            addElement("access", true)
            addElement("values", true)
        }
    }
}
