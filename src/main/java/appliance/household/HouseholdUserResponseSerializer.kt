/*
 * Encodes and decodes HouseholdUserResponse as four elements: required userId and role strings,
 * and nullable displayName and email. The required strings use the plain string element calls,
 * while the nullable ones go through the nullable-serializable calls with StringSerializer.
 * deserialize accepts the elements in any order, tracks them in a four-bit mask, and throws after
 * endStructure unless all four arrived.
 */
package appliance.household

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HouseholdUserResponseSerializer : GeneratedSerializer<HouseholdUserResponse> {
    /**
     * displayName and email are non-optional too, so their keys must be present even when the
     * value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.household.infrastucture.response.HouseholdUserResponse", this, 4).apply {
            addElement("userId", false)
            addElement("role", false)
            addElement("displayName", false)
            addElement("email", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: HouseholdUserResponse,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.userId)
            encodeStringElement(descriptor, 1, value.role)
            // A null displayName or email is handed to the format as null, not skipped by this
            // serializer.
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.displayName)
            encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.email)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): HouseholdUserResponse {
        var userId: String? = null
        var role: String? = null
        var displayName: String? = null
        var email: String? = null
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    userId = structure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    role = structure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // On the first read the previous value passed in is null. If index 2 repeats,
                    // the serializer receives the earlier result.
                    displayName = structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, displayName)
                    seen = seen or 4
                }
                3 -> {
                    email = structure.decodeNullableSerializableElement(descriptor, 3, StringSerializer, email)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // 15 is 0b1111. For example, a user with userId, role and email but no displayName gives
        // seen = 1 or 2 or 8 = 11, and 11 and 15 = 11 ≠ 15, so decoding throws.
        if ((seen and 15) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }

        // Only userId and role need requireNotNull. The mask check has already ensured both were
        // decoded as non-null strings.
        return HouseholdUserResponse(
            userId = requireNotNull(userId),
            role = requireNotNull(role),
            displayName = displayName,
            email = email,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
