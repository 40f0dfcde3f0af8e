/*
 * Converts WellbeingCybeleProperties to and from a structure with a single optional "reported"
 * element. serialize writes that element only when it is non-null or the format asks for defaults
 * to be encoded. deserialize treats an absent key the same as an explicit null. There is no
 * missing-field check, so an empty structure decodes successfully.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("NOTHING_TO_INLINE")
public object WellbeingCybeleXPropertiesSerializer : GeneratedSerializer<WellbeingCybeleProperties> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingCybeleProperties",
        generatedSerializer = WellbeingCybeleXPropertiesSerializer,
        elementsCount = 1,
    ).apply {
        // Passing true marks "reported" as optional, which is what lets deserialize accept input
        // that lacks it.
        addElement("reported", true)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WellbeingCybeleReportedSerializer.nullable,
    )

    override public fun serialize(encoder: Encoder, value: WellbeingCybeleProperties) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Example: reported = null under default format settings writes an empty structure, which
        // decodes back to reported = null.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.reported != null) {
            composite.encodeNullableSerializableElement(desc, 0, WellbeingCybeleReportedSerializer, value.reported)
        }
        composite.endStructure(desc)
    }

    /**
     * The result is the last expression of the decodeStructure lambda, which is the constructed
     * object.
     */
    override public fun deserialize(decoder: Decoder): WellbeingCybeleProperties = decoder.decodeStructure(descriptor) {
        var reported: WellbeingCybeleReported? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // A repeated key decodes again and replaces the earlier value.
                0 -> reported = decodeNullableSerializableElement(descriptor, i, WellbeingCybeleReportedSerializer, reported)
                else -> throw UnknownFieldException(i)
            }
        }

        WellbeingCybeleProperties(
            reported = reported,
        )
    }
}
