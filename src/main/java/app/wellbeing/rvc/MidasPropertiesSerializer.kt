/*
 * Converts WellbeingMidasProperties to and from a structure with one optional element, "reported",
 * whose value is handed to MidasReportedSerializer. On write, a null value is omitted unless
 * defaults are requested. On read, the property stays null when the key is absent.
 */
package app.wellbeing.rvc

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
object MidasPropertiesSerializer : GeneratedSerializer<WellbeingMidasProperties> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingMidasProperties", MidasPropertiesSerializer, 1).apply {
        // The element is optional, so input without "reported" still decodes.
        addElement("reported", true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingMidasProperties) {
        val _output = encoder.beginStructure(descriptor)
        // The nested object is written whenever reported is non-null. A null is skipped unless the
        // format encodes defaults.
        if (_output.shouldEncodeElementDefault(descriptor, 0) || value.reported != null)
            _output.encodeNullableSerializableElement(descriptor, 0, MidasReportedSerializer, value.reported)
        _output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This is the index 0 serializer, wrapped nullable to match the reported property.
        return arrayOf(MidasReportedSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): WellbeingMidasProperties {
        var _output = decoder.beginStructure(descriptor)
        var _ith: Int
        var reported: WellbeingMidasReported? = null
        loop@ while (true) {
            _ith = _output.decodeElementIndex(descriptor)
            when (_ith) {
                -1 -> break@loop
                // The whole nested object is read here by MidasReportedSerializer, which applies
                // its own fallbacks for keys missing inside it.
                0 -> reported = _output.decodeNullableSerializableElement(descriptor, 0, MidasReportedSerializer, reported)
                else -> throw UnknownFieldException(_ith)
            }
        }
        _output.endStructure(descriptor)
        return WellbeingMidasProperties(reported)
    }
}
