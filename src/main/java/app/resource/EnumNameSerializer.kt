package app.resource

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an enum of the usage advisor by the wire name each constant carries
 * ([nameOf]: `ResourceKind.typeName`, `MeasureUnit.unitName`), as text. A name the app does not
 * know reads as [fallback] (the `Unknown` constant), or fails when there is none.
 */
@Suppress("UNCHECKED_CAST")
class EnumNameSerializer(
    serialName: String,
    private val values: List<Enum<*>>,
    private val fallback: Enum<*>?,
    private val nameOf: (Enum<*>) -> String,
) : KSerializer<Enum<*>> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        encoder.encodeString(nameOf(value))
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val name = decoder.decodeString()
        return values.firstOrNull { nameOf(it).equals(name, ignoreCase = true) }
            ?: fallback
            ?: throw IllegalArgumentException("$name is not a value of ${descriptor.serialName}")
    }

    companion object {
        /** The serializer of [ResourceKind] (wire name `typeName`, unknown names read as Unknown). */
        @JvmStatic
        fun resourceKind(): KSerializer<ResourceKind> =
            EnumNameSerializer("app.resource.ResourceKind", ResourceKind.values().toList(), ResourceKind.Unknown) { (it as ResourceKind).typeName }
                as KSerializer<ResourceKind>

        /** The serializer of [MeasureUnit] (wire name `unitName`, unknown names read as Unknown). */
        @JvmStatic
        fun measureUnit(): KSerializer<MeasureUnit> =
            EnumNameSerializer("app.resource.MeasureUnit", MeasureUnit.values().toList(), MeasureUnit.Unknown) { (it as MeasureUnit).unitName }
                as KSerializer<MeasureUnit>
    }
}
