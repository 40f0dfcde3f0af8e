/*
 * Converts ReportedProperties to and from a structure with one optional element, reported, whose
 * value PropertiesListSerializer handles. Decoding records whether reported appeared and passes
 * that flag with the value to the constructor. Encoding leaves the element out when it is null,
 * unless the format asks for defaults.
 */
package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PropertiesSerializer : GeneratedSerializer<ReportedProperties> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.Properties", this, 1).apply {
        addElement("reported", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PropertiesListSerializer.nullable)

    override fun deserialize(decoder: Decoder): ReportedProperties = decoder.beginStructure(descriptor).run {
        var flags = 0; var reported: PropertiesList? = null
        var index: Int
        loop@ while (decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                // With a single element the mask is simply set to 1 rather than or-ed. A second
                // occurrence of the key leaves it at 1.
                0 -> { reported = decodeNullableSerializableElement(descriptor, 0, PropertiesListSerializer, reported); flags = 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        ReportedProperties(flags, reported)
    }

    override fun serialize(encoder: Encoder, value: ReportedProperties) = encoder.beginStructure(descriptor).run {
        // A null reported is omitted here, so decoding this output gives flags 0 and reported
        // null.
        if (shouldEncodeElementDefault(descriptor, 0) || value.reported != null) {
            encodeNullableSerializableElement(descriptor, 0, PropertiesListSerializer, value.reported)
        }
        endStructure(descriptor)
    }
}
