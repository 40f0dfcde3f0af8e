/*
 * Converts WellbeingRvcI9Properties to and from a structure with one required "reported" element,
 * whose contents go through WellbeingRvcI9ReportedSerializer. serialize always writes the element,
 * and writes null when the value is null. deserialize fails when the key is absent. This differs
 * from the Cybele properties serializer, where the same key name is optional and may be left out.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("NOTHING_TO_INLINE")
public object WellbeingRvcI9PropertiesSerializer : GeneratedSerializer<WellbeingRvcI9Properties> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9Properties",
        generatedSerializer = WellbeingRvcI9PropertiesSerializer,
        elementsCount = 1,
    ).apply {
        // Passing false makes "reported" required, which matches serialize writing it
        // unconditionally and deserialize insisting on it.
        addElement("reported", false)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WellbeingRvcI9ReportedSerializer.nullable,
    )

    override public fun serialize(encoder: Encoder, value: WellbeingRvcI9Properties) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(desc, 0, WellbeingRvcI9ReportedSerializer, value.reported)
        composite.endStructure(desc)
    }

    override public fun deserialize(decoder: Decoder): WellbeingRvcI9Properties {
        var seen = 0
        var reported: WellbeingRvcI9PropertyValue? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        reported = decodeNullableSerializableElement(descriptor, i, WellbeingRvcI9ReportedSerializer, reported)
                        // A plain assignment is enough with a single element, since 1 is the only
                        // bit in use.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // "reported" must be present, even if its value is null.
        if ((seen and 1) != 1) {
            // Example: an empty structure leaves seen at 0, and (0 and 1) is 0, so this reports
            // "reported" as missing. A structure holding only an explicit null passes.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return WellbeingRvcI9Properties(
            reported = reported,
        )
    }
}
