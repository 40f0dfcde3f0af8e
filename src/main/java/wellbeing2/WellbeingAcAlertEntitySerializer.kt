/*
 * Reads and writes a WellbeingAcAlertEntity as a structure of four optional, nullable string
 * elements: errorCode, code, severity and acknowledgeStatus. The descriptor fixes each element's
 * name and index, and serialize, deserialize and childSerializers all address elements by those
 * same indexes. Adding or reordering an element therefore means changing all four places together.
 * Nulls are left out on write unless the format asks for defaults, and anything absent on read
 * stays null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object WellbeingAcAlertEntitySerializer : GeneratedSerializer<WellbeingAcAlertEntity> {
    /**
     * The first argument is the serial name and the 4 must equal the number of addElement calls
     * below. Passing this lets the descriptor take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcAlertEntity",
        this,
        4
    ).apply {
        // true marks the element optional, so input without it decodes without a missing-field
        // error.
        addElement("errorCode", true)
        addElement("code", true)
        addElement("severity", true)
        addElement("acknowledgeStatus", true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingAcAlertEntity) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written when non-null, or when the format encodes defaults (for Json, encodeDefaults);
        // in that case a null is written explicitly, e.g. "errorCode": null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.errorCode != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.errorCode
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.code != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.code
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.severity != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.severity
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.acknowledgeStatus != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.acknowledgeStatus
            )
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order follows descriptor indexes 0 to 3, and each serializer is nullable because every field
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingAcAlertEntity {
        var index: Int
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var errorCode: String? = null
        var code: String? = null
        var severity: String? = null
        var acknowledgeStatus: String? = null
        var decoding = true
        // Loops until decodeElementIndex returns -1, meaning the structure is done; a key seen
        // twice leaves the later string in the local.
        while (decoding) {
            index = composite.decodeElementIndex(descriptor)
            // An index outside 0 to 3 ends decoding with UnknownFieldException.
            when (index) {
                0 -> errorCode = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    errorCode
                )

                -1 -> decoding = false
                1 -> code = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    code
                )

                2 -> severity = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    severity
                )

                3 -> acknowledgeStatus = composite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    acknowledgeStatus
                )

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements that never appeared reach the constructor as null, e.g. input {"code":"E1"}
        // gives null errorCode, severity and acknowledgeStatus.
        return WellbeingAcAlertEntity(
            errorCode,
            code,
            severity,
            acknowledgeStatus
        )
    }
}
