/*
 * Converts OCPGetInfoResponse to and from a six-element structure. calneTec goes to
 * CalneTecSerializer and connectivityNode to OcpConnectivityNodeSerializer. The list and the
 * progress step use the serializers stored at indexes 2 and 3 of the response's companion array.
 * Encoding writes the three required elements every time, and the three optional ones when they
 * are non-null or the format encodes defaults. Decoding collects values and a presence mask, then
 * lets the OCPGetInfoResponse companion invoke enforce calneTec, connectivityNode and
 * provisioningProgress.
 */
package app.error2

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

public object OcpGetInfoResponseSerializer : GeneratedSerializer<OCPGetInfoResponse> {
    /**
     * The optional flags false, false, true, false, true, true match the 0xb required mask that
     * the companion invoke checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPGetInfoResponse",
        this,
        6
    ).apply {
        addElement("calneTec", false)
        addElement("connectivityNode", false)
        addElement("cloudConnection", true)
        addElement("provisioningProgress", false)
        addElement("uarSupport", true)
        addElement("apMode", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OCPGetInfoResponse) {
        encoder.beginStructure(descriptor).apply {
            // The unchecked casts below rely on slot 2 holding the list serializer and slot 3 the
            // progress step serializer.
            val a0 = OCPGetInfoResponse.childSerializers
            encodeSerializableElement(
                descriptor,
                0,
                CalneTecSerializer,
                value.calneTec
            )
            // The nested node is written under its own rules, so its status code and null fields
            // may be left out inside this element.
            encodeSerializableElement(
                descriptor,
                1,
                OcpConnectivityNodeSerializer,
                value.connectivityNode
            )
            // A null cloudConnection is omitted unless defaults are encoded. An empty list is not
            // null, so it is written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.cloudConnection != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    a0[2] as KSerializer<List<OcpCloudConnection>>,
                    value.cloudConnection
                )
            }
            // provisioningProgress is required and never null, so it has no presence check.
            encodeSerializableElement(
                descriptor,
                3,
                a0[3] as KSerializer<OcpProgressStep>,
                value.provisioningProgress
            )
            if (shouldEncodeElementDefault(descriptor, 4) || value.uarSupport != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    value.uarSupport
                )
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.apMode != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    value.apMode
                )
            }
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Nullable wrappers go on the optional indexes 2, 4 and 5. a0[3]!! throws a
        // NullPointerException if slot 3 of the companion array is ever left null.
        val a0 = OCPGetInfoResponse.childSerializers
        val a1 = (a0[2] as KSerializer<List<OcpCloudConnection>>).nullable
        val a2 = a0[3]!!
        val a3 = StringSerializer
        return arrayOf(
            CalneTecSerializer,
            OcpConnectivityNodeSerializer,
            a1,
            a2,
            a3.nullable,
            a3.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OCPGetInfoResponse {
        // seen holds the composite decoder for this structure, and arg0 holds the presence mask.
        var seen = decoder.beginStructure(descriptor)
        val a0 = OCPGetInfoResponse.childSerializers
        var arg0 = 0
        val arr = Array<Any?>(6) { null }
        var checkFlags = true
        while (checkFlags) {
            when (val el = seen.decodeElementIndex(descriptor)) {
                -1 -> checkFlags = false
                0 -> {
                    // Required elements are read with decodeSerializableElement and their
                    // non-nullable serializers; optional ones use the nullable variant.
                    arr[0] = seen.decodeSerializableElement(
                        descriptor,
                        0,
                        CalneTecSerializer,
                        arr[0]
                    )
                    arg0 = arg0 or 1
                }
                1 -> {
                    arr[1] = seen.decodeSerializableElement(
                        descriptor,
                        1,
                        OcpConnectivityNodeSerializer,
                        arr[1]
                    )
                    arg0 = arg0 or 2
                }
                2 -> {
                    // a0[2]!! is the list serializer. Bit 2 tells the companion to keep the
                    // decoded list as it is, null or not.
                    arr[2] = seen.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        a0[2]!!,
                        arr[2]
                    )
                    arg0 = arg0 or 4
                }
                3 -> {
                    arr[3] = seen.decodeSerializableElement(
                        descriptor,
                        3,
                        a0[3]!!,
                        arr[3]
                    )
                    arg0 = arg0 or 8
                }
                4 -> {
                    arr[4] = seen.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        arr[4]
                    )
                    arg0 = arg0 or 16
                }
                5 -> {
                    arr[5] = seen.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        arr[5]
                    )
                    arg0 = arg0 or 32
                }
                else -> throw UnknownFieldException(el)
            }
        }
        seen.endStructure(descriptor)
        // These casts accept null for absent elements. The companion checks bits 0, 1 and 3 before
        // asserting calneTec, connectivityNode and provisioningProgress non-null, so missing input
        // yields a MissingFieldException.
        return OCPGetInfoResponse(
            arg0,
            arr[0] as OcpCalneTec?,
            arr[1] as OCPConnectivityNode?,
            arr[2] as List<OcpCloudConnection>?,
            arr[3] as OcpProgressStep?,
            arr[4] as String?,
            arr[5] as String?
        )
    }

}
