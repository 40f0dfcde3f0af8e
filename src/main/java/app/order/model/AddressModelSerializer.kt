/*
 * Converts AddressModel to and from any kotlinx.serialization format as a structure of eleven
 * required elements. The descriptor fixes each element's name and index. serialize writes the
 * elements in that index order, while deserialize accepts them in whatever order the decoder
 * reports and records each one as a bit in a mask. childSerializers lists the element serializers
 * in the same order. The ten string elements use plain string calls, and country is handed to
 * CountryModelSerializer. Adding or moving a field means changing the descriptor, both methods,
 * the mask constant and childSerializers together.
 */
package app.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AddressModelSerializer : GeneratedSerializer<AddressModel> {

    /**
     * The count 11 sizes the descriptor and must equal the number of addElement calls below, whose
     * order gives the indices 0 to 10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.order.domain.model.AddressModel", this, 11
    ).apply {
        // The false flag marks each element as not optional, which matches the all-bits check in
        // deserialize.
        addElement("id", false); addElement("email", false); addElement("firstName", false)
        addElement("lastName", false); addElement("addressLine1", false); addElement("addressLine2", false); addElement("formattedAddress", false)
        addElement("town", false); addElement("postalCode", false); addElement("phone", false)
        addElement("country", false)
    }

    /**
     * AddressModel has no type parameters, so there are no serializers to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: AddressModel) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id); encodeStringElement(descriptor, 1, value.email)
            encodeStringElement(descriptor, 2, value.firstName); encodeStringElement(descriptor, 3, value.lastName)
            encodeStringElement(descriptor, 4, value.addressLine1); encodeStringElement(descriptor, 5, value.addressLine2); encodeStringElement(descriptor, 6, value.formattedAddress)
            encodeStringElement(descriptor, 7, value.town); encodeStringElement(descriptor, 8, value.postalCode)
            // country is written through CountryModelSerializer as a nested structure rather than
            // as a string.
            encodeStringElement(descriptor, 9, value.phone); encodeSerializableElement(descriptor, 10, CountryModelSerializer, value.country)
            // The structure opened by beginStructure is closed only after the last element, index
            // 10, has been written.
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AddressModel {
        decoder.beginStructure(descriptor).run {
            // Bit n of seenMask is set when element n is read, so index 0 sets 1, index 4 sets 16
            // and index 10 sets 1024.
            var seenMask = 0; var idParam: String? = null; var emailParam: String? = null; var firstNameParam: String? = null
            var lastNameParam: String? = null; var line1Param: String? = null; var line2Param: String? = null
            var formattedParam: String? = null; var townParam: String? = null; var postalCodeParam: String? = null
            var phoneParam: String? = null; var countryParam: CountryModel? = null
            var eof = false
            while (!eof) {
                // The decoder may report elements in any order. An index of -1 means no elements
                // are left, and any index outside 0 to 10 throws UnknownFieldException.
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> eof = true; 0 -> { idParam = decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
                    1 -> { emailParam = decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    2 -> { firstNameParam = decodeStringElement(descriptor, 2); seenMask = seenMask or 4 }
                    3 -> { lastNameParam = decodeStringElement(descriptor, 3); seenMask = seenMask or 8 }
                    4 -> { line1Param = decodeStringElement(descriptor, 4); seenMask = seenMask or 16 }
                    5 -> { line2Param = decodeStringElement(descriptor, 5); seenMask = seenMask or 32 }
                    6 -> { formattedParam = decodeStringElement(descriptor, 6); seenMask = seenMask or 64 }
                    7 -> { townParam = decodeStringElement(descriptor, 7); seenMask = seenMask or 128 }
                    8 -> { postalCodeParam = decodeStringElement(descriptor, 8); seenMask = seenMask or 256 }
                    9 -> { phoneParam = decodeStringElement(descriptor, 9); seenMask = seenMask or 512 }
                    // The country decoded so far (null the first time) is passed in as the
                    // previous value, for the case where the element appears more than once.
                    10 -> { countryParam = decodeSerializableElement(descriptor, 10, CountryModelSerializer, countryParam); seenMask = seenMask or 1024 }
                    else -> throw UnknownFieldException(idx)
                }
            }
            // The structure is closed before the mask is checked, so a missing-field error comes
            // only after the whole input structure has been consumed.
            endStructure(descriptor)
            // every element is required
            if ((seenMask and 2047) != 2047) throwMissingFieldException(seenMask, 2047, descriptor)
            // 2047 covers all eleven low bits. If phone is absent, the mask is 2047 minus 512,
            // which is 1535, and the check above throws. Reaching this line therefore means every
            // variable was assigned and each !! finds a value.
            return AddressModel(idParam!!, emailParam!!, firstNameParam!!, lastNameParam!!, line1Param!!, line2Param!!, formattedParam!!, townParam!!, postalCodeParam!!, phoneParam!!, countryParam!!)
        }
    }

    /**
     * The order matches the descriptor: ten string serializers for indices 0 to 9, then
     * CountryModelSerializer for index 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, CountryModelSerializer)
}
