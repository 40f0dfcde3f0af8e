/*
 * Converts ChillCavityTemperatureF to and from a structure of six elements: default, max, min,
 * step, access and values. serialize wraps a single CapabilityValue.writeSelf call in one
 * begin/end structure pair. deserialize reads elements in whatever order the decoder reports them
 * and keeps the last value of each. It then passes a mask of the indices it saw, together with the
 * values, to the class's seven-argument constructor. The element indices must match across the
 * descriptor, childSerializers and the when branches.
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
class ChillCavityTemperatureFSerializer : GeneratedSerializer<ChillCavityTemperatureF> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun serialize(encoder: Encoder, value: ChillCavityTemperatureF) {
        val saveEncoder = encoder.beginStructure(descriptor)
        CapabilityValue.writeSelf(value, saveEncoder, descriptor)
        saveEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChillCavityTemperatureF.childSerializers
        // The class's entry 4 is never read, because access uses String.serializer(). Entries 0 to
        // 3 and 5 must be non-null, or the !! throws. Element 5 is not wrapped as nullable.
        return arrayOf<KSerializer<*>>(
            serializers[0]!!.nullable,
            serializers[1]!!.nullable,
            serializers[2]!!.nullable,
            serializers[3]!!.nullable,
            String.serializer().nullable,
            serializers[5]!!
        )
    }

    override fun deserialize(decoder: Decoder): ChillCavityTemperatureF {
        val input = decoder.beginStructure(descriptor)
        val serializers = ChillCavityTemperatureF.childSerializers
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
            // -1 means the structure is finished. Any index other than 0 to 5 raises
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Element i sets bit 1 shl i, so seeing default and step gives mask 1 or 8 = 9. If
                // a key appears twice, the bit is already set and the earlier value is passed in
                // as the previous value.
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
        // A missing element and one decoded as explicit null both arrive here as null. The mask is
        // what distinguishes them.
        return ChillCavityTemperatureF(mask, defaultValue, max, min, step, access, values)
    }

    companion object {
        /**
         * Declared ahead of descriptor: companion properties initialise top to bottom, and the
         * descriptor needs INSTANCE. Reversing them would hand it null.
         */
        val INSTANCE = ChillCavityTemperatureFSerializer()
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.ChillCavityTemperatureF", INSTANCE, 6).apply {
            // Each element is added as optional, so no key is required in the input. The order of
            // these calls sets the indices used above.
            addElement("default", true)
            addElement("max", true)
            addElement("min", true)
            addElement("step", true)
            addElement("access", true)
            addElement("values", true)
        }
    }
}
