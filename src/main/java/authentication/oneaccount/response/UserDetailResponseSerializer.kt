/*
 * Encodes and decodes UserDetailResponse as a structure of twelve elements. Every element is
 * identified by its index, which must stay the same in the descriptor, childSerializers,
 * serialize, deserialize and the constructor call. Encoding always writes the five required
 * elements but skips optional null ones unless the encoder asks for defaults. Decoding accepts
 * elements in any order, records each one seen in a bitmask, and fails if any required element is
 * absent.
 */
package authentication.oneaccount.response

import account.model.Address
import account.model.AddressSerializer
import account.model.PhoneNumber
import account.model.PhoneNumberSerializer
import country.details.CountryDetails
import country.details.CountryDetailsSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import measurement.response.MeasurementUnitsResponse
import measurement.response.MeasurementUnitsResponseSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserDetailResponseSerializer : GeneratedSerializer<UserDetailResponse> {
    /**
     * Element order here fixes the index used everywhere else in this object. The second argument
     * of addElement marks the element as optional, meaning it may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.authentication.infrastructure.oneaccount.response.UserDetailResponse", this, 12).apply {
        addElement("email", true)
        // Elements 1 to 5 are required. They correspond to the constructor parameters that have no
        // default value.
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("countryDetails", false)
        addElement("locale", false)
        addElement("measurementUnits", false)
        addElement("enabledMarketingChannels", true)
        addElement("phoneNumbers", true)
        addElement("address", true)
        addElement("userId", true)
        addElement("identities", true)
        addElement("terms", true)
    }

    /**
     * Each entry is the serializer for the element at the same index. All of them are nullable
     * because every property of UserDetailResponse is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>>  {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, CountryDetailsSerializer.nullable, String.serializer().nullable, MeasurementUnitsResponseSerializer.nullable, ListSerializer(String.serializer()).nullable, ListSerializer(PhoneNumberSerializer).nullable, AddressSerializer.nullable, String.serializer().nullable, ListSerializer(UserIdentityResponseSerializer).nullable, OneAccountTermsResponseEntitySerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: UserDetailResponse) {
        val composite = encoder.beginStructure(descriptor)
        // Because email defaults to null, a null email is left out of the output unless the
        // encoder requests that default values be written. A non-null email is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.email)
        }
        // Required elements are written unconditionally, so a null firstName is emitted as an
        // explicit null rather than being omitted.
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.firstName)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.lastName)
        composite.encodeNullableSerializableElement(descriptor, 3, CountryDetailsSerializer, value.countryDetails)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.locale)
        composite.encodeNullableSerializableElement(descriptor, 5, MeasurementUnitsResponseSerializer, value.measurementUnits)
        // The same omit-when-null rule applies to every optional element from index 6 onwards.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.enabledMarketingChannels != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ListSerializer(String.serializer()), value.enabledMarketingChannels)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.phoneNumbers != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, ListSerializer(PhoneNumberSerializer), value.phoneNumbers)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.address != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, AddressSerializer, value.address)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.userId != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.userId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.identities != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, ListSerializer(UserIdentityResponseSerializer), value.identities)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.terms != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, OneAccountTermsResponseEntitySerializer, value.terms)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them, then checks that the required
     * ones appeared before building the object.
     */
    override fun deserialize(decoder: Decoder): UserDetailResponse {
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. For example, reading only firstName and
        // locale gives 0x2 or 0x10, which is 0x12.
        var seen = 0
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var countryDetails: CountryDetails? = null
        var locale: String? = null
        var measurementUnits: MeasurementUnitsResponse? = null
        var enabledMarketingChannels: List<String>? = null
        var phoneNumbers: List<PhoneNumber>? = null
        var address: Address? = null
        var userId: String? = null
        var identities: List<UserIdentityResponse>? = null
        var terms: OneAccountTermsResponseEntity? = null

        loop@ while (true) {
            // The decoder returns element indexes until it reaches DECODE_DONE, and the loop stops
            // there.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop


                0 -> {
                    // The value read so far is passed back in, so if an element repeats, the later
                    // read replaces or merges with the earlier value depending on the decoder.
                    email = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
                    seen = seen or 0x1
                }

                1 -> {
                    firstName = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), firstName)
                    seen = seen or 0x2
                }

                2 -> {
                    lastName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastName)
                    seen = seen or 0x4
                }

                3 -> {
                    countryDetails = composite.decodeNullableSerializableElement(descriptor, 3, CountryDetailsSerializer, countryDetails)
                    seen = seen or 0x8
                }

                4 -> {
                    locale = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), locale)
                    seen = seen or 0x10
                }

                5 -> {
                    measurementUnits = composite.decodeNullableSerializableElement(descriptor, 5, MeasurementUnitsResponseSerializer, measurementUnits)
                    seen = seen or 0x20
                }

                6 -> {
                    enabledMarketingChannels = composite.decodeNullableSerializableElement(descriptor, 6, ListSerializer(String.serializer()), enabledMarketingChannels)
                    seen = seen or 0x40
                }

                7 -> {
                    phoneNumbers = composite.decodeNullableSerializableElement(descriptor, 7, ListSerializer(PhoneNumberSerializer), phoneNumbers)
                    seen = seen or 0x80
                }

                8 -> {
                    address = composite.decodeNullableSerializableElement(descriptor, 8, AddressSerializer, address)
                    seen = seen or 0x100
                }

                9 -> {
                    userId = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), userId)
                    seen = seen or 0x200
                }

                10 -> {
                    identities = composite.decodeNullableSerializableElement(descriptor, 10, ListSerializer(UserIdentityResponseSerializer), identities)
                    seen = seen or 0x400
                }

                11 -> {
                    terms = composite.decodeNullableSerializableElement(descriptor, 11, OneAccountTermsResponseEntitySerializer, terms)
                    seen = seen or 0x800
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to be called after the loop, before validation, to close the structure
        // opened by beginStructure.
        composite.endStructure(descriptor)
        // firstName, lastName, countryDetails, locale and measurementUnits must be present
        if ((seen and 0x3e) != 0x3e) {
            // For example, input without locale leaves bit 0x10 clear, so seen and 0x3e gives
            // 0x2e. That does not equal 0x3e, so the call throws and names the missing field.
            // Optional elements do not take part in this check.
            throwMissingFieldException(seen, 0x3e, descriptor)
        }
        // Optional elements that never appeared are still null here, which matches the constructor
        // defaults.
        return UserDetailResponse(email, firstName, lastName, countryDetails, locale, measurementUnits, enabledMarketingChannels, phoneNumbers, address, userId, identities, terms)
    }
}
