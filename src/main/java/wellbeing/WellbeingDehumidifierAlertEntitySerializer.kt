/*
 * kotlinx.serialization serializer for WellbeingDehumidifierAlertEntity with four optional string
 * elements, indexed 0 to 3: errorCode, code, severity and acknowledgeStatus. serialize writes an
 * element only when the format asks for defaults or the value differs from its default.
 * deserialize accepts elements in any order and records which ones arrived in a bit mask. It then
 * fills a no-arg entity from the input, or from the default for each absent element. The index
 * used for each element must agree across the addElement order, childSerializers and both methods.
 */
package wellbeing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WellbeingDehumidifierAlertEntitySerializer : GeneratedSerializer<WellbeingDehumidifierAlertEntity> {

    /**
     * The true on each addElement marks the element optional, so an absent key does not raise a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.model.WellbeingDehumidifierAlertEntity",
        this,
        4
    ).apply {
        addElement("errorCode", true)
        addElement("code", true)
        addElement("severity", true)
        addElement("acknowledgeStatus", true)
    }

    // Fields still holding their default value are skipped unless the format asks for defaults
    override fun serialize(encoder: Encoder, value: WellbeingDehumidifierAlertEntity) {
        val output = encoder.beginStructure(descriptor)
        // errorCode, severity and acknowledgeStatus share the same fixed default string, while
        // code defaults to null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.errorCode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 0, value.errorCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.code != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.code)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.severity != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 2, value.severity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.acknowledgeStatus != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            output.encodeStringElement(descriptor, 3, value.acknowledgeStatus)
        }
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Order follows the descriptor indices; only index 1 is nullable.
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): WellbeingDehumidifierAlertEntity {
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // Bit mask of the elements present in the input
        var seen = 0
        var errorCode: String? = null
        var code: String? = null
        var severity: String? = null
        var acknowledgeStatus: String? = null
        while (reading) {
            // Any index outside 0 to 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    errorCode = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current value of code is passed as the previous value; if the key
                    // repeats, the last one decoded is kept.
                    code = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), code)
                    seen = seen or 2
                }
                2 -> {
                    severity = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    acknowledgeStatus = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only severity "high" leaves seen = 4. errorCode and
        // acknowledgeStatus get the default string, code gets null and severity gets "high".
        val entity = WellbeingDehumidifierAlertEntity()
        if ((seen and 1) == 0) {
            entity.errorCode = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        } else {
            // The !! cannot fail here: bit 1 is set only right after decodeStringElement has
            // assigned a non-null errorCode.
            entity.errorCode = errorCode!!
        }
        if ((seen and 2) == 0) {
            entity.code = null
        } else {
            entity.code = code
        }
        if ((seen and 4) == 0) {
            entity.severity = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        } else {
            entity.severity = severity!!
        }
        if ((seen and 8) == 0) {
            entity.acknowledgeStatus = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        } else {
            entity.acknowledgeStatus = acknowledgeStatus!!
        }
        return entity
    }
}
