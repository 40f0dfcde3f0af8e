/*
 * Serializes OcpWifiScanResponse as a four-key structure. It holds a required result string, an
 * optional error string, an optional list of OcpWifiNetwork entries and an optional supported
 * object. Both directions take the list serializer from index 2 of
 * OcpWifiScanResponse.serializers, and supported goes through
 * SupportedNetworkSpecificationsSerializer. Optional values are dropped from output when at their
 * defaults. Decoding fills them with null or an empty list when their keys are absent.
 */
package app.error2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OcpWifiScanResponseSerializer : GeneratedSerializer<OcpWifiScanResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPWifiScanResponse",
            this,
            4
        ).apply {
            addElement("result", false)
            addElement("error", true)
            addElement("list", true)
            addElement("supported", true)
        }

    override fun serialize(encoder: Encoder, value: OcpWifiScanResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.result)
        if ((composite.shouldEncodeElementDefault(descriptor, 1)) || value.error != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.error)
        }
        // An empty list counts as the default. List equality compares contents, so any empty list
        // equals emptyList() and is omitted unless the format requests defaults, while a list with
        // one network is always written.
        if ((composite.shouldEncodeElementDefault(descriptor, 2)) || value.list != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 2, OcpWifiScanResponse.serializers[2], value.list)
        }
        // supported is omitted when null, under the same default rule.
        if ((composite.shouldEncodeElementDefault(descriptor, 3)) || value.supported != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                SupportedNetworkSpecificationsSerializer,
                value.supported
            )
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The list child is reused from OcpWifiScanResponse.serializers[2], so code that walks the
     * descriptor sees the same serializer that encodes and decodes the list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            OcpWifiScanResponse.serializers[2],
            SupportedNetworkSpecificationsSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): OcpWifiScanResponse {
        val composite = decoder.beginStructure(descriptor)
        var result = ""
        var error: String? = null
        // Starting with an empty list means a response lacking the list key decodes to no networks
        // rather than null.
        var list: List<OcpWifiNetwork> = emptyList()
        var supported: SupportedNetworkSpecifications? = null
        var seen = 0
        var doInput = true
        while (doInput) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    result = composite.decodeStringElement(descriptor, 0)
                    // Only result is tracked; the other three elements are optional and set no
                    // bit.
                    seen = seen or 1
                }
                1 -> error = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), error)
                2 -> list =
                    composite.decodeSerializableElement(descriptor, 2, OcpWifiScanResponse.serializers[2], list)
                3 -> {
                    supported =
                        composite.decodeNullableSerializableElement(descriptor, 3, SupportedNetworkSpecificationsSerializer, supported)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "result" is required
        if ((seen and 1) != 1) {
            // For {"list":[]} seen stays 0 and this throws, naming result. With result present,
            // the remaining fields keep whatever was read, or their null and empty defaults.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return OcpWifiScanResponse(result = result, error = error, list = list, supported = supported)
    }
}
