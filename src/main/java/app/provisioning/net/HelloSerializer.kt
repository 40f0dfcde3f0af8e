/*
 * Serializes HelloResponse as a ten-element structure in which only result is required and the
 * other nine are nullable and optional. The descriptor, childSerializers and the index branches of
 * serialize and deserialize share one order (result, version, ERROR_CODE, protocolVersion, name,
 * pncId, VmNo_NIU, uar_support, ap_start, ota_types), so a field change must touch all four
 * places. Decoding accepts keys in any order and records each index as bit 1 shl index in a
 * bitmask. It then closes the structure, and only after that validates and builds the response.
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
 * Serializer for [HelloResponse]; `result` is the only required field.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object HelloSerializer : GeneratedSerializer<HelloResponse> {
    /**
     * Five properties use serial names that differ from their property names: errorCode as
     * ERROR_CODE, niuVersion as VmNo_NIU, uarSupport as uar_support, apStartMode as ap_start and
     * otaTypes as ota_types.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.delta.Hello") { element("result", String.serializer().descriptor, isOptional = false); element("version", String.serializer().nullable.descriptor, isOptional = true); element("ERROR_CODE", String.serializer().nullable.descriptor, isOptional = true); element("protocolVersion", String.serializer().nullable.descriptor, isOptional = true); element("name", String.serializer().nullable.descriptor, isOptional = true); element("pncId", String.serializer().nullable.descriptor, isOptional = true); element("VmNo_NIU", String.serializer().nullable.descriptor, isOptional = true); element("uar_support", String.serializer().nullable.descriptor, isOptional = true); element("ap_start", String.serializer().nullable.descriptor, isOptional = true); element("ota_types", String.serializer().nullable.descriptor, isOptional = true) }

    /**
     * Element serializers follow descriptor order: a plain String for result at index 0, and a
     * nullable String for each of the nine others.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return (arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        ))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: HelloResponse) {
        val serialDesc = descriptor; val output = encoder.beginStructure(serialDesc)
        // result is written every time.
        output.encodeStringElement(serialDesc, 0, value.result)
        // Each optional field is written when non-null or when the format asks for defaults;
        // otherwise its key is left out. A response with only result set therefore encodes as a
        // single key.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.version != null) output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.version)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.errorCode != null) output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.errorCode)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.protocolVersion != null) output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.protocolVersion)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.name != null) output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.name)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.pncId != null) output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.pncId)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.niuVersion != null) output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.niuVersion)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.uarSupport != null) output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.uarSupport)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.apStartMode != null) output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.apStartMode)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.otaTypes != null) output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.otaTypes)
        // Closes the structure opened above, and every element must be written between these two
        // calls.
        output.endStructure(serialDesc)
    }

    /**
     * Every local starts null, so a key that never appears produces null, the same as the property
     * defaults.
     */
    override fun deserialize(decoder: Decoder): HelloResponse {
        val serialDesc = descriptor; val input = decoder.beginStructure(serialDesc)
        var resultValue: String? = null
        var versionValue: String? = null
        var errorCodeValue: String? = null
        var protocolVersionValue: String? = null
        var nameValue: String? = null
        var pncIdValue: String? = null
        var niuVersionValue: String? = null
        var uarSupportValue: String? = null
        var apStartModeValue: String? = null
        var otaTypesValue: String? = null
        var readPosition = true
        var bitMask = 0
        // Runs until decodeElementIndex returns -1; an index outside 0..9 throws
        // SerializationException.
        while (readPosition) {
            when (val position = input.decodeElementIndex(serialDesc)) {
                -1 -> readPosition = false
                0 -> { resultValue = input.decodeStringElement(serialDesc, 0); bitMask = bitMask or 0x00000001 }
                // Optional elements pass the current value as the old value and set their bit even
                // when the decoded value is null.
                1 -> { versionValue = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), versionValue); bitMask = bitMask or 0x00000002 }
                2 -> { errorCodeValue = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), errorCodeValue); bitMask = bitMask or 0x00000004 }
                3 -> { protocolVersionValue = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), protocolVersionValue); bitMask = bitMask or 0x00000008 }
                4 -> { nameValue = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), nameValue); bitMask = bitMask or 0x00000010 }
                5 -> { pncIdValue = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), pncIdValue); bitMask = bitMask or 0x00000020 }
                6 -> { niuVersionValue = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), niuVersionValue); bitMask = bitMask or 0x00000040 }
                7 -> { uarSupportValue = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), uarSupportValue); bitMask = bitMask or 0x00000080 }
                8 -> { apStartModeValue = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), apStartModeValue); bitMask = bitMask or 0x00000100 }
                // Index 9 sets bit 0x200, the highest bit used, so a fully populated input yields
                // bitMask 0x3FF.
                9 -> { otaTypesValue = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), otaTypesValue); bitMask = bitMask or 0x00000200 }
                else -> throw SerializationException("An unknown field for index $position")
            }
        }
        // Closes the structure before validation, matching the beginStructure call above.
        input.endStructure(serialDesc)

        // Only bit 0x1 is checked. Input carrying name and pncId but no result gives bitMask 0x30,
        // so this throws with result as the missing field.
        if ((bitMask and 0x1) != 0x1) throw MissingFieldException(listOf("result"), serialDesc.serialName)
        // Each optional argument is its decoded value when its bit is set and null otherwise. For
        // input with result OK and ap_start 1, bitMask is 0x101, so apStartMode is 1 and the other
        // eight optional fields are null.
        return HelloResponse(
            result = resultValue?.let { it as String }!!,
            version = bitMask.takeIf { (it and 0x2) != 0 }?.let { versionValue },
            errorCode = bitMask.takeIf { (it and 0x4) != 0 }?.let { errorCodeValue },
            protocolVersion = bitMask.takeIf { (it and 0x8) != 0 }?.let { protocolVersionValue },
            name = bitMask.takeIf { (it and 0x10) != 0 }?.let { nameValue },
            pncId = bitMask.takeIf { (it and 0x20) != 0 }?.let { pncIdValue },
            niuVersion = bitMask.takeIf { (it and 0x40) != 0 }?.let { niuVersionValue },
            uarSupport = bitMask.takeIf { (it and 0x80) != 0 }?.let { uarSupportValue },
            apStartMode = bitMask.takeIf { (it and 0x100) != 0 }?.let { apStartModeValue },
            otaTypes = bitMask.takeIf { (it and 0x200) != 0 }?.let { otaTypesValue })
    }
}
