/*
 * Converts PendingEnrollmentData to and from kotlinx.serialization formats as three required
 * elements: two strings and a kotlinx-datetime LocalDateTime. The descriptor, serialize,
 * childSerializers and deserialize all use indexes 0 to 2 in the same order. Any change to an
 * element therefore has to be made in all four places.
 */
package app.connectivity

import kotlinx.datetime.LocalDateTime as DateTimeValue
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
object PendingEnrollmentDataSerializer : GeneratedSerializer<PendingEnrollmentData> {
    /**
     * These element names become the stored keys in named formats, so renaming one stops older
     * saved entries from decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.ixretra.oneapp.provisioning.service.PendingEnrollmentData",
    ) {
        element("applianceId", String.serializer().descriptor, isOptional = false)
        element("defaultName", String.serializer().descriptor, isOptional = false)
        element("createdAt", DateTimeValue.serializer().descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: PendingEnrollmentData) {
        descriptor.let { descriptor ->
            val struct = encoder.beginStructure(descriptor)
            struct.encodeStringElement(descriptor, 0, value.applianceId)
            struct.encodeStringElement(descriptor, 1, value.defaultName)
            // The timestamp goes through LocalDateTime's own serializer as a nested element. Its
            // stored form is therefore whatever that serializer produces.
            struct.encodeSerializableElement(descriptor, 2, DateTimeValue.serializer(), value.createdAt)
            struct.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        DateTimeValue.serializer(),
    )

    override fun deserialize(decoder: Decoder): PendingEnrollmentData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        var applianceId: String? = null
        var defaultName: String? = null
        var createdAt: DateTimeValue? = null
        // Bits 1, 2 and 4 mark applianceId, defaultName and createdAt as read. A complete entry
        // gives 7.
        var fieldsDecoded = 0

        while (shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    applianceId = input.decodeStringElement(descriptor, 0)
                    fieldsDecoded = fieldsDecoded or 1
                }
                1 -> {
                    defaultName = input.decodeStringElement(descriptor, 1)
                    fieldsDecoded = fieldsDecoded or 2
                }
                2 -> {
                    // The previous createdAt is passed so that a format repeating the element can
                    // build on the earlier value. The cast only restores the nullable type.
                    createdAt = input.decodeSerializableElement(
                        descriptor,
                        2,
                        DateTimeValue.serializer(),
                        createdAt,
                    ) as DateTimeValue?
                    fieldsDecoded = fieldsDecoded or 4
                }
                -1 -> shouldDecode = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // All three fields are required
        if ((fieldsDecoded and 7) != 7) {
            // Throws as soon as any required bit is missing. For example, mask 3 means createdAt
            // was never read, so the !! checks below never see null.
            throwMissingFieldException(fieldsDecoded, 7, descriptor)
        }
        return PendingEnrollmentData(
            applianceId = applianceId!!,
            defaultName = defaultName!!,
            createdAt = createdAt!!,
        )
    }
}
