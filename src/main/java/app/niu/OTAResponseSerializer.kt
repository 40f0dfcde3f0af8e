/*
 * Serializer for OTAResponse with five optional nullable string elements. Encoding visits the
 * elements in descriptor order and writes each one that is non-null or that the format keeps as a
 * default. Decoding loops until the decoder signals the end and stores each element by index. It
 * collects a bit mask of the elements it saw, and the OTAResponse mask constructor uses that mask
 * to null out absent fields.
 */
package app.niu

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object OTAResponseSerializer : GeneratedSerializer<OTAResponse> {
    /**
     * Indices 0 to 4 pair with mask bits 1, 2, 4, 8 and 0x10; every element is optional, so an
     * empty object decodes to all nulls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.common.OTAResponse", this, 5).apply {
        addElement("ota_state", true)
        addElement("error", true)
        addElement("progress", true)
        addElement("ota_type", true)
        addElement("result", true)
    }

    override fun serialize(encoder: Encoder, `value`: OTAResponse) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when it is non-null or when shouldEncodeElementDefault is true, as
        // with encodeDefaults set in JsonConfigBuilder; then null values appear explicitly, and
        // otherwise they are left out.
        var shouldEncode: Boolean = compositeOutput.shouldEncodeElementDefault(descriptor, 0)
        var fieldValue: String? = `value`.otaState
        if (shouldEncode || fieldValue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, fieldValue)
        }
        // shouldEncode and fieldValue are reused, so both must be reassigned for each index before
        // its check, or one element's value would be written under another index.
        shouldEncode = compositeOutput.shouldEncodeElementDefault(descriptor, 1)
        fieldValue = `value`.error
        if (shouldEncode || fieldValue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, fieldValue)
        }
        shouldEncode = compositeOutput.shouldEncodeElementDefault(descriptor, 2)
        fieldValue = `value`.progress
        if (shouldEncode || fieldValue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, fieldValue)
        }
        shouldEncode = compositeOutput.shouldEncodeElementDefault(descriptor, 3)
        fieldValue = `value`.otaType
        if (shouldEncode || fieldValue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, fieldValue)
        }
        shouldEncode = compositeOutput.shouldEncodeElementDefault(descriptor, 4)
        fieldValue = `value`.result
        if (shouldEncode || fieldValue != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer, fieldValue)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order must match the descriptor, with one nullable string serializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: StringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OTAResponse {
        var otaState: String? = null
        var error: String? = null
        var progress: String? = null
        var otaType: String? = null
        var result: String? = null
        // Example: input with only ota_state and result gives 1 or 0x10 = 17, so the constructor
        // keeps those two and nulls the rest.
        var seenMask: Int = 0
        val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // -1 means the object is finished; any index above 4 throws UnknownFieldException.
            val i: Int = compositeInput.decodeElementIndex(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    // A repeated element overwrites the earlier value and leaves its bit set.
                    otaState = compositeInput.decodeNullableSerializableElement(descriptor, 0, StringSerializer, otaState)
                    seenMask = seenMask or 1
                }

                1 -> {
                    error = compositeInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer, error)
                    seenMask = seenMask or 2
                }

                2 -> {
                    progress = compositeInput.decodeNullableSerializableElement(descriptor, 2, StringSerializer, progress)
                    seenMask = seenMask or 4
                }

                3 -> {
                    otaType = compositeInput.decodeNullableSerializableElement(descriptor, 3, StringSerializer, otaType)
                    seenMask = seenMask or 8
                }

                4 -> {
                    result = compositeInput.decodeNullableSerializableElement(descriptor, 4, StringSerializer, result)
                    seenMask = seenMask or 0x10
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(descriptor)
        // Passing seen1 selects the mask constructor, not the primary one.
        return OTAResponse(seen1 = seenMask, otaState = otaState, error = error, progress = progress, otaType = otaType, result = result)
    }

}
