/*
 * Converts OCPConnectivityNode to and from a kotlinx.serialization structure of twelve elements,
 * indexed in constructor order. Encoding always writes the three required strings. It writes an
 * optional field only when the field is non-null or the format asks for defaults, and it writes
 * the status code only when that differs from the derived one. Decoding loops over the indexes the
 * decoder yields, keeps each value in a slot array, and sets that element's bit in a mask. It then
 * hands both to the companion invoke, which enforces the required fields and restores defaults.
 * OcpGetInfoResponseSerializer uses this object for its connectivityNode element.
 */
package app.error2

import app.errors2.ECPAndOCPOnboardingStatusCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OcpConnectivityNodeSerializer : GeneratedSerializer<OCPConnectivityNode> {
    /**
     * The serial name and element names are what a format uses as keys. staMacAddr and staIpAddr
     * differ from the property names staMacAddress and staIpAddress, so input must use the shorter
     * keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPConnectivityNode",
        this,
        12
    ).apply {
        // The boolean marks an element as optional. The first three are false, which matches the
        // mask 7 that the companion invoke requires.
        addElement("boardType", false)
        addElement("onboardingStatusCode", false)
        addElement("staMacAddr", false)
        addElement("staIpAddr", true)
        addElement("staSSIDName", true)
        addElement("apSsidName", true)
        addElement("rssiStatus", true)
        addElement("otaState", true)
        addElement("environment", true)
        addElement("certificate", true)
        addElement("ntpTimeStamp", true)
        addElement("ocpOnboardingStatusCode", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OCPConnectivityNode) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.boardType)
            val status = value.onboardingStatusCode
            encodeStringElement(descriptor, 1, status)
            encodeStringElement(descriptor, 2, value.staMacAddress)
            // With default settings shouldEncodeElementDefault is false, so a null staIpAddress is
            // left out and decodes back to null through the constructor default.
            if (shouldEncodeElementDefault(descriptor, 3) || value.staIpAddress != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    value.staIpAddress
                )
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.staSSIDName != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    value.staSSIDName
                )
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.apSsidName != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    value.apSsidName
                )
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.rssiStatus != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    value.rssiStatus
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.otaState != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    7,
                    StringSerializer,
                    value.otaState
                )
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.environment != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    8,
                    StringSerializer,
                    value.environment
                )
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.certificate != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    9,
                    StringSerializer,
                    value.certificate
                )
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.ntpTimeStamp != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    10,
                    StringSerializer,
                    value.ntpTimeStamp
                )
            }
            // The status code is skipped when it equals the one derived from onboardingStatusCode
            val cached = value.ocpOnboardingStatusCode
            // When defaults are skipped, a node built with the default status code writes nothing
            // here, and decoding recomputes the same value from onboardingStatusCode. A status
            // that differs from the derived one is written, even when it is null.
            if (!shouldEncodeElementDefault(descriptor, 11)) {
                if (cached != ECPAndOCPOnboardingStatusCode.fromCode(status)) {
                    encodeNullableSerializableElement(
                        descriptor,
                        11,
                        OCPConnectivityNode.childSerializers[11] as KSerializer<ECPAndOCPOnboardingStatusCode>,
                        cached
                    )
                }
            } else {
                // When the format encodes defaults, the status code is always written, even if it
                // matches the derived value.
                encodeNullableSerializableElement(
                    descriptor,
                    11,
                    OCPConnectivityNode.childSerializers[11] as KSerializer<ECPAndOCPOnboardingStatusCode>,
                    cached
                )
            }
        }.endStructure(descriptor)
    }

    /**
     * The node has no type parameters, so no parameter serializers are returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returned in descriptor order. The nine optional elements are wrapped with nullable, and
        // index 11 reuses the companion's enum serializer.
        val a0 = OCPConnectivityNode.childSerializers
        val a2 = StringSerializer
        return arrayOf(
            a2, a2, a2, a2.nullable, a2.nullable, a2.nullable,
            a2.nullable,
            a2.nullable,
            a2.nullable,
            a2.nullable,
            a2.nullable,
            (a0[11] as KSerializer<ECPAndOCPOnboardingStatusCode>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): OCPConnectivityNode {
        // Despite its name, seen holds the composite decoder opened for this structure; arg1
        // collects the presence bits.
        var seen =
            decoder.beginStructure(descriptor)
        val a0 = OCPConnectivityNode.childSerializers
        var arg1 = 0
        // Slot i keeps the latest value decoded for element i. Untouched slots stay null, and the
        // companion ignores them because their mask bits are clear.
        val arr = Array<Any?>(12) { null }
        var checkFlags = true
        while (checkFlags) {
            // decodeElementIndex returns -1 when the structure ends; otherwise it returns the
            // index of the next element found, in whatever order the input presents them.
            when (val el = seen.decodeElementIndex(descriptor)) {
                -1 -> checkFlags = false
                0 -> {
                    arr[0] =
                        seen.decodeStringElement(descriptor, 0)
                    arg1 = arg1 or 1
                }

                1 -> {
                    arr[1] =
                        seen.decodeStringElement(descriptor, 1)
                    arg1 = arg1 or 2
                }

                2 -> {
                    arr[2] =
                        seen.decodeStringElement(descriptor, 2)
                    arg1 = arg1 or 4
                }

                3 -> {
                    // The current slot value is passed as the previous value, and the result
                    // overwrites the slot, so a repeated element keeps its last occurrence.
                    arr[3] = seen.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        arr[3]
                    )
                    arg1 = arg1 or 8
                }

                4 -> {
                    arr[4] = seen.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        arr[4]
                    )
                    // Bit values double with each index: index 4 sets 16, and so on up to index
                    // 10, which sets 1024.
                    arg1 = arg1 or 16
                }

                5 -> {
                    arr[5] = seen.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        arr[5]
                    )
                    arg1 = arg1 or 32
                }

                6 -> {
                    arr[6] = seen.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        arr[6]
                    )
                    arg1 = arg1 or 64
                }

                7 -> {
                    arr[7] = seen.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        arr[7]
                    )
                    arg1 = arg1 or 128
                }

                8 -> {
                    arr[8] = seen.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        arr[8]
                    )
                    arg1 = arg1 or 256
                }

                9 -> {
                    arr[9] = seen.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        StringSerializer,
                        arr[9]
                    )
                    arg1 = arg1 or 512
                }

                10 -> {
                    arr[10] = seen.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        arr[10]
                    )
                    arg1 = arg1 or 1024
                }

                11 -> {
                    // a0[11]!! is the enum serializer, the only non-null slot of the companion
                    // array.
                    arr[11] = seen.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        a0[11]!!,
                        arr[11]
                    )
                    // Bit 11 (2048) is set even when an explicit null is decoded, so the companion
                    // keeps that null and does not derive the status code from
                    // onboardingStatusCode.
                    arg1 = arg1 or 2048
                }

                else -> throw UnknownFieldException(el)
            }
        }
        // The structure is closed before construction, so any MissingFieldException from the
        // companion comes after the decoder has finished reading this node.
        seen.endStructure(descriptor)
        // The required strings are passed as String?, and the companion asserts them non-null only
        // after its mask check. A missing one therefore raises a MissingFieldException, not a
        // NullPointerException.
        return OCPConnectivityNode(
            arg1,
            arr[0]?.toString(),
            arr[1]?.toString(),
            arr[2]?.toString(),
            arr[3] as String?,
            arr[4] as String?,
            arr[5] as String?,
            arr[6] as String?,
            arr[7] as String?,
            arr[8] as String?,
            arr[9] as String?,
            arr[10] as String?,
            arr[11] as ECPAndOCPOnboardingStatusCode?
        )
    }
}
