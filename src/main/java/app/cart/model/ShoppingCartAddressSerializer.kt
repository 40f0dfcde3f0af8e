/*
 * Converts ShoppingCartAddress to and from any kotlinx.serialization format by hand, in the shape
 * the serialization plugin generates. The descriptor lists 15 elements by index, childSerializers
 * gives each index its serializer, and deserialize and serialize read and write the same indices
 * in the order of the data class constructor. Eight String fields are required. The seven nullable
 * fields are optional: they are left null when absent on input, and omitted on output when null
 * unless the format asks for defaults. Any change to a field must be made at the same index in all
 * four places.
 */
package app.cart.model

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ShoppingCartAddressSerializer : GeneratedSerializer<ShoppingCartAddress> {
    /**
     * Element order fixes the index that every other member uses, and the count of 15 must equal
     * the number of addElement calls; passing this lets the descriptor take element descriptors
     * from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.model.ShoppingCartAddress",
        this,
        15,
    ).apply {
        // isOptional is true for the nullable fields and only those, so a decoder accepts input
        // that omits them.
        addElement("id", isOptional = true)
        addElement("firstName", isOptional = false)
        addElement("lastName", isOptional = false)
        addElement("line1", isOptional = false)
        addElement("line2", isOptional = true)
        addElement("city", isOptional = false)
        addElement("province", isOptional = true)
        addElement("postcode", isOptional = false)
        addElement("fiscalCode", isOptional = true)
        addElement("vatNumber", isOptional = true)
        addElement("countryName", isOptional = true)
        addElement("countryCode", isOptional = true)
        addElement("email", isOptional = false)
        addElement("phone", isOptional = false)
        addElement("formattedAddress", isOptional = false)
    }

    /**
     * Gives one entry per descriptor index, in the same order; nullable wrappers mark the fields
     * that may hold null, so a misordered entry would describe a field with the wrong kind.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable, // id
            stringSerializer, // firstName
            stringSerializer, // lastName
            stringSerializer, // line1
            stringSerializer.nullable, // line2
            stringSerializer, // city
            stringSerializer.nullable, // province
            stringSerializer, // postcode
            stringSerializer.nullable, // fiscalCode
            stringSerializer.nullable, // vatNumber
            stringSerializer.nullable, // countryName
            stringSerializer.nullable, // countryCode
            stringSerializer, // email
            stringSerializer, // phone
            stringSerializer, // formattedAddress
        )
    }

    /**
     * Reads elements in whatever order the input supplies and records each index seen as one bit
     * in status, then checks that every required bit is set before building the address.
     */
    override fun deserialize(decoder: Decoder): ShoppingCartAddress {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // Bit n is set once element n has been read: bit 0 is id and bit 14 is formattedAddress.
        var status = 0
        // Every local starts as null, so an optional element missing from the input yields null in
        // the result.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var line1: String? = null
        var line2: String? = null
        var city: String? = null
        var province: String? = null
        var postcode: String? = null
        var fiscalCode: String? = null
        var vatNumber: String? = null
        var countryName: String? = null
        var countryCode: String? = null
        var email: String? = null
        var phone: String? = null
        var formattedAddress: String? = null

        val stringSerializer = String.serializer()

        var shouldReadNext = true
        while (shouldReadNext) {
            // decodeElementIndex returns the next element's index or DECODE_DONE at the end of the
            // structure; an index outside 0 to 14 raises UnknownFieldException, and a key seen
            // twice is decoded twice, with the later value replacing the earlier one.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldReadNext = false
                }

                0 -> {
                    // An explicit null in the input stores null and still sets the bit; the
                    // current value is passed as the previous value.
                    id = input.decodeNullableSerializableElement(descriptor, index, stringSerializer, id)
                    status = status or 1
                }

                1 -> {
                    // decodeStringElement yields a non-null String, so once bit 1 is set,
                    // firstName cannot be null.
                    firstName = input.decodeStringElement(descriptor, index)
                    status = status or 2
                }

                2 -> {
                    lastName = input.decodeStringElement(descriptor, index)
                    status = status or 4
                }

                3 -> {
                    line1 = input.decodeStringElement(descriptor, index)
                    status = status or 8
                }

                4 -> {
                    line2 = input.decodeNullableSerializableElement(descriptor, index, stringSerializer, line2)
                    status = status or 0x10
                }

                5 -> {
                    city = input.decodeStringElement(descriptor, index)
                    status = status or 0x20
                }

                6 -> {
                    province =
                        input.decodeNullableSerializableElement(descriptor, index, stringSerializer, province)
                    status = status or 0x40
                }

                7 -> {
                    postcode = input.decodeStringElement(descriptor, index)
                    status = status or 0x80
                }

                8 -> {
                    fiscalCode =
                        input.decodeNullableSerializableElement(descriptor, index, stringSerializer, fiscalCode)
                    status = status or 0x100
                }

                9 -> {
                    vatNumber =
                        input.decodeNullableSerializableElement(descriptor, index, stringSerializer, vatNumber)
                    status = status or 0x200
                }

                10 -> {
                    countryName = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        stringSerializer,
                        countryName
                    )
                    status = status or 0x400
                }

                11 -> {
                    countryCode = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        stringSerializer,
                        countryCode
                    )
                    status = status or 0x800
                }

                12 -> {
                    email = input.decodeStringElement(descriptor, index)
                    status = status or 0x1000
                }

                13 -> {
                    phone = input.decodeStringElement(descriptor, index)
                    status = status or 0x2000
                }

                14 -> {
                    formattedAddress = input.decodeStringElement(descriptor, index)
                    status = status or 0x4000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check, so a missing field is reported
        // only after the whole object has been consumed.
        input.endStructure(descriptor)
        // All non-optional elements must have been read
        @Suppress("DEPRECATION")
        if ((status and 28846) != 28846) {
            // The mask 28846 is 0x70AE, which sets bits 1, 2, 3, 5, 7, 12, 13 and 14 (firstName,
            // lastName, line1, city, postcode, email, phone, formattedAddress). If only email is
            // missing, status and 28846 gives 24750, and throwMissingFieldException reports the
            // elements whose bits are absent.
            throwMissingFieldException(status, 28846, descriptor)
        }
        // The !! operators cannot fail here, because the check above proves that every required
        // local was assigned a non-null String.
        return ShoppingCartAddress(
            id,
            firstName!!,
            lastName!!,
            line1!!,
            line2,
            city!!,
            province,
            postcode!!,
            fiscalCode,
            vatNumber,
            countryName,
            countryCode,
            email!!,
            phone!!,
            formattedAddress!!,
        )
    }

    /**
     * Writes elements in index order: required strings are always written, and each nullable one
     * is written only when it is non-null or when shouldEncodeElementDefault returns true for its
     * index.
     */
    override fun serialize(encoder: Encoder, value: ShoppingCartAddress) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        val stringSerializer = String.serializer()

        // With a format that does not encode defaults, a null id is left out entirely rather than
        // written as null, and deserialize restores it as null, so a round trip keeps the value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.id)
        }
        output.encodeStringElement(descriptor, 1, value.firstName)
        output.encodeStringElement(descriptor, 2, value.lastName)
        output.encodeStringElement(descriptor, 3, value.line1)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.line2 != null) {
            output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.line2)
        }
        output.encodeStringElement(descriptor, 5, value.city)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.province != null) {
            output.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.province)
        }
        output.encodeStringElement(descriptor, 7, value.postcode)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.fiscalCode != null) {
            output.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.fiscalCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.vatNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.vatNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.countryName != null) {
            output.encodeNullableSerializableElement(descriptor, 10, stringSerializer, value.countryName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.countryCode != null) {
            output.encodeNullableSerializableElement(descriptor, 11, stringSerializer, value.countryCode)
        }
        output.encodeStringElement(descriptor, 12, value.email)
        output.encodeStringElement(descriptor, 13, value.phone)
        output.encodeStringElement(descriptor, 14, value.formattedAddress)
        output.endStructure(descriptor)
    }

    /**
     * ShoppingCartAddress has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
