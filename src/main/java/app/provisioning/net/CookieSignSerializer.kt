/*
 * Serializes CookieSign to a four-element structure and back, with result required and
 * signedCookie, version and errorCode optional and nullable. The descriptor, childSerializers and
 * the index branches in serialize and deserialize all share one index order (0 signedCookie, 1
 * result, 2 version, 3 ERROR_CODE), so adding or moving a field means changing all of them
 * together. Decoding tracks the indexes it has seen in a bitmask, one bit per index, and checks
 * that mask after the structure is closed.
 */
package app.provisioning.net

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [CookieSign]; `result` is the only required field.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object CookieSignSerializer : GeneratedSerializer<CookieSign> {
    /**
     * The errorCode property travels under the serial name ERROR_CODE, while the other three keep
     * their property names.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.delta.CookieSign") { element("signedCookie", String.serializer().nullable.descriptor, isOptional = true); element("result", String.serializer().descriptor, isOptional = false); element("version", String.serializer().nullable.descriptor, isOptional = true); element("ERROR_CODE", String.serializer().nullable.descriptor, isOptional = true) }

    /**
     * The order must match the descriptor's indexes: nullable, plain, nullable, nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return (arrayOf(stringSerializer.nullable, stringSerializer, stringSerializer.nullable, stringSerializer.nullable))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CookieSign) {
        val serialDesc = descriptor; val output = encoder.beginStructure(serialDesc)
        // Optional fields are written when non-null or when the format asks for default values.
        // With a null signedCookie and no such request, the key is omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.signedCookie != null) output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.signedCookie)
        // result is written every time because it is required.
        output.encodeStringElement(serialDesc, 1, value.result)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.version != null) output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.version)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.errorCode != null) output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.errorCode)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CookieSign {
        val serialDesc = descriptor; val input = decoder.beginStructure(serialDesc)
        var signedCookieValue: String? = null
        var resultValue: String? = null
        var versionValue: String? = null
        var errorCodeValue: String? = null
        var readPosition = true
        var bitMask = 0
        while (readPosition) {
            when (val position = input.decodeElementIndex(serialDesc)) {
                -1 -> readPosition = false
                // The previous value is passed in as the old value for formats that merge repeated
                // elements, and bit 0x1 records that the key appeared.
                0 -> { signedCookieValue = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), signedCookieValue); bitMask = bitMask or 0x00000001 }
                1 -> { resultValue = input.decodeStringElement(serialDesc, 1); bitMask = bitMask or 0x00000002 }
                2 -> { versionValue = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), versionValue); bitMask = bitMask or 0x00000004 }
                3 -> { errorCodeValue = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), errorCodeValue); bitMask = bitMask or 0x00000008 }
                else -> throw SerializationException("An unknown field for index $position")
            }
        }
        input.endStructure(serialDesc)

        // Only result is checked. For example, input carrying just ERROR_CODE gives bitMask 0x8,
        // which lacks 0x2, so this throws.
        if ((bitMask and 0x2) != 0x2) throw MissingFieldException(listOf("result"), serialDesc.serialName)
        // An absent optional key leaves its bit clear and yields null, and an explicit null also
        // yields null. For {"result":"OK","ERROR_CODE":"E1"} bitMask is 0xA, so errorCode is E1
        // and both signedCookie and version are null.
        return CookieSign(
            signedCookie = bitMask.takeIf { (it and 0x1) != 0 }?.let { signedCookieValue },
            result = resultValue?.let { it as String }!!,
            version = bitMask.takeIf { (it and 0x4) != 0 }?.let { versionValue },
            errorCode = bitMask.takeIf { (it and 0x8) != 0 }?.let { errorCodeValue })
    }
}
