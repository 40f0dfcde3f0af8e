/*
 * Converts OnboardedAJAppliance to and from any kotlinx.serialization format as a structure of
 * three required elements. The descriptor fixes the element names and indexes 0 to 2. serialize
 * writes the elements in that order, and deserialize matches them by index. childSerializers lists
 * the same three serializers in the same order, so changing an element means changing all four.
 */
package app.connectivity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OnboardedAJApplianceSerializer : GeneratedSerializer<OnboardedAJAppliance> {
    /**
     * Formats such as JSON use these element names as keys, so renaming one stops already stored
     * data from decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.ixretra.oneapp.provisioning.service.OnboardedAJAppliance",
    ) {
        element("applianceId", String.serializer().descriptor, isOptional = false)
        element("applianceAJID", String.serializer().descriptor, isOptional = false)
        element("retryEnrolmentAttempts", Int.serializer().descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: OnboardedAJAppliance) {
        descriptor.let { descriptor ->
            val struct = encoder.beginStructure(descriptor)
            struct.encodeStringElement(descriptor, 0, value.applianceId)
            struct.encodeStringElement(descriptor, 1, value.applianceAJID)
            struct.encodeIntElement(descriptor, 2, value.retryEnrolmentAttempts)
            struct.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): OnboardedAJAppliance {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        var applianceId: String? = null
        var applianceAJID: String? = null
        // Zero is only a placeholder. The mask check below guarantees it has been overwritten
        // before use.
        var retryEnrolmentAttempts = 0
        // Bit mask of fields read so far: 1 is applianceId, 2 is applianceAJID and 4 is
        // retryEnrolmentAttempts. All three together give 7.
        var fieldsDecoded = 0

        while (shouldDecode) {
            // Formats may return elements in any order and return -1 once the structure ends. Any
            // other index, including an unknown-name code, throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    applianceId = input.decodeStringElement(descriptor, 0)
                    fieldsDecoded = fieldsDecoded or 1
                }
                1 -> {
                    applianceAJID = input.decodeStringElement(descriptor, 1)
                    fieldsDecoded = fieldsDecoded or 2
                }
                2 -> {
                    retryEnrolmentAttempts = input.decodeIntElement(descriptor, 2)
                    fieldsDecoded = fieldsDecoded or 4
                }
                -1 -> shouldDecode = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // All three fields are required
        if ((fieldsDecoded and 7) != 7) {
            // For example, input holding only applianceId and retryEnrolmentAttempts gives mask 5.
            // The call then reports applianceAJID as missing, so the !! checks below never see
            // null.
            throwMissingFieldException(fieldsDecoded, 7, descriptor)
        }
        return OnboardedAJAppliance(
            applianceId = applianceId!!,
            applianceAJID = applianceAJID!!,
            retryEnrolmentAttempts = retryEnrolmentAttempts,
        )
    }
}
