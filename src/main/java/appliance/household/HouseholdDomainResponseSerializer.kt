/*
 * Encodes and decodes HouseholdDomainResponse as a seven-element structure: a required string id
 * followed by six nullable fields, three of them lists of nested response objects. serialize
 * writes the elements in descriptor order, using the nested serializers. deserialize accepts them
 * in whatever order the decoder reports them, ORs one bit per element into a mask, and throws
 * after the structure ends unless all seven bits are set. The descriptor, childSerializers,
 * serialize and the decode branches share the same indices, so adding or reordering a property
 * means changing all four together.
 */
package appliance.household

import app.household.model.HouseholdDomainPreferences
import app.household.model.HouseholdDomainPreferencesSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HouseholdDomainResponseSerializer : GeneratedSerializer<HouseholdDomainResponse> {
    /**
     * All seven elements are non-optional, so even the nullable ones must appear in the input, for
     * example as an explicit null, or decoding fails.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.household.infrastucture.response.HouseholdDomainResponse", this, 7).apply {
            addElement("domainId", false)
            addElement("domainName", false)
            addElement("invitations", false)
            addElement("invitationToken", false)
            addElement("joinRequests", false)
            addElement("users", false)
            addElement("domainPreferences", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: HouseholdDomainResponse,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.domainId)
            // Nullable properties go through encodeNullableSerializableElement, which hands a null
            // to the format instead of calling the inner serializer.
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.domainName)
            encodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(InvitationResponseSerializer), value.invitations)
            encodeNullableSerializableElement(descriptor, 3, InvitationTokenResponseSerializer, value.invitationToken)
            encodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(HouseholdJoinRequestResponseSerializer), value.joinRequests)
            encodeNullableSerializableElement(descriptor, 5, ArrayListSerializer(HouseholdUserResponseSerializer), value.users)
            encodeNullableSerializableElement(descriptor, 6, HouseholdDomainPreferencesSerializer, value.domainPreferences)
            endStructure(descriptor)
        }
    }

    /**
     * Entries follow the descriptor indices. The nullable wrappers match the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer.nullable,
            ArrayListSerializer(InvitationResponseSerializer).nullable,
            InvitationTokenResponseSerializer.nullable,
            ArrayListSerializer(HouseholdJoinRequestResponseSerializer).nullable,
            ArrayListSerializer(HouseholdUserResponseSerializer).nullable,
            HouseholdDomainPreferencesSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): HouseholdDomainResponse {
        var domainId: String? = null
        var domainName: String? = null
        var invitations: List<InvitationResponse>? = null
        var invitationToken: InvitationTokenResponse? = null
        var joinRequests: List<HouseholdJoinRequestResponse>? = null
        var users: List<HouseholdUserResponse>? = null
        var domainPreferences: HouseholdDomainPreferences? = null
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    domainId = structure.decodeStringElement(descriptor, 0)
                    // Each branch ORs its own power of two, for example index 0 → 1 and index 5 →
                    // 0x20. A repeated element therefore reassigns its variable without changing
                    // the mask.
                    seen = seen or 1
                }
                1 -> {
                    // The current value is passed as the previous value, so a repeat of the same
                    // index reaches the element serializer with the earlier result.
                    domainName = structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, domainName)
                    seen = seen or 2
                }
                2 -> {
                    invitations = structure.decodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(InvitationResponseSerializer), invitations)
                    seen = seen or 4
                }
                3 -> {
                    invitationToken = structure.decodeNullableSerializableElement(descriptor, 3, InvitationTokenResponseSerializer, invitationToken)
                    seen = seen or 8
                }
                4 -> {
                    joinRequests = structure.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(HouseholdJoinRequestResponseSerializer), joinRequests)
                    seen = seen or 0x10
                }
                5 -> {
                    users = structure.decodeNullableSerializableElement(descriptor, 5, ArrayListSerializer(HouseholdUserResponseSerializer), users)
                    seen = seen or 0x20
                }
                6 -> {
                    domainPreferences = structure.decodeNullableSerializableElement(descriptor, 6, HouseholdDomainPreferencesSerializer, domainPreferences)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // 127 is 0x7F, the seven low bits. For example, input lacking users gives seen = 127 −
        // 0x20 = 95, and 95 and 127 = 95 ≠ 127, so throwMissingFieldException uses the descriptor
        // to report the absent element.
        if ((seen and 127) != 127) {
            throwMissingFieldException(seen, 127, descriptor)
        }

        // requireNotNull here only narrows the type. The mask check already guarantees that index
        // 0 was read by decodeStringElement, which returns a non-null String.
        return HouseholdDomainResponse(
            domainId = requireNotNull(domainId),
            domainName = domainName,
            invitations = invitations,
            invitationToken = invitationToken,
            joinRequests = joinRequests,
            users = users,
            domainPreferences = domainPreferences,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
