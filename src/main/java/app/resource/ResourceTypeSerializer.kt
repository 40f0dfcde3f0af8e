/*
 * Decodes the two elements in whatever order the decoder reports them and hands the constructor
 * the mask together with values that may be null. Encoding always writes both elements in index
 * order. The element serializers are fetched from ResourceType's array on each access rather than
 * kept here.
 */
package app.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ResourceType]: two required elements, name then unit, whose serializers
 * ResourceType keeps in its static `serializers` array. Element n sets bit n of the seen mask that
 * the ResourceType constructor checks.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ResourceTypeSerializer : GeneratedSerializer<ResourceType> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "app.resource.ResourceType",
        this,
        2,
    ).apply {
        // Elements are indexed in the order added: name is 0 and unit is 1, which the decode
        // branches and the array slots assume.
        addElement("name", false)
        addElement("unit", false)
    }

    private val nameSerializer: KSerializer<ResourceKind> get() = ResourceType.serializers[0] as KSerializer<ResourceKind>
    private val unitSerializer: KSerializer<MeasureUnit> get() = ResourceType.serializers[1] as KSerializer<MeasureUnit>

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nameSerializer, unitSerializer)

    override fun deserialize(decoder: Decoder): ResourceType {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var name: ResourceKind? = null
        var unit: MeasureUnit? = null
        while (true) {
            // -1 is the decoder's end-of-structure signal; any index other than 0 or 1 is an
            // unknown key and throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The earlier value is passed in, so a repeated key decodes again and the
                    // later occurrence replaces it.
                    name = input.decodeSerializableElement(descriptor, 0, nameSerializer, name)
                    seen = seen or 1
                }
                1 -> {
                    unit = input.decodeSerializableElement(descriptor, 1, unitSerializer, unit)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop, so the decoder closes the object only once every
        // element has been read.
        input.endStructure(descriptor)
        // With only name present the mask is 1 and unit is null; judging the missing field is left
        // to the constructor.
        return ResourceType(seen, name, unit)
    }

    override fun serialize(encoder: Encoder, value: ResourceType) {
        val output = encoder.beginStructure(descriptor)
        // Both elements are written unconditionally, so a decoded value always serializes with
        // name and unit.
        output.encodeSerializableElement(descriptor, 0, nameSerializer, value.name)
        output.encodeSerializableElement(descriptor, 1, unitSerializer, value.unit)
        output.endStructure(descriptor)
    }
}
