// The descriptor and helpers below are the library's own internals, as used by plugin-generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for NiuConnectionData with fifteen elements: six required strings, six optional
 * strings that fall back to empty, two optional nullable values, and a required nullable Boolean.
 * Serialize may omit the optional elements, and deserialize fills those gaps with defaults, so
 * both sides must agree on the same default values.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NiuConnectionDataSerializer : GeneratedSerializer<NiuConnectionData> {
    /**
     * The element count of fifteen must match the addElement calls below, the arrays in
     * childSerializers and the slot array in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.redux.analytics.NiuConnectionData",
        this,
        15
    ).apply {
        addElement("niuType", false)
        addElement("firmwareVersion", false)
        addElement("pncId", false)
        addElement("applianceId", false)
        addElement("applianceModel", false)
        addElement("applianceApName", false)
        // From here on, true marks elements 6 through 13 as optional, so input may leave them out.
        addElement("errorMessage", true)
        addElement("errorCode", true)
        addElement("detailedErrorMessage", true)
        addElement("flowState", true)
        addElement("provisioningConnectivityType", true)
        addElement("signalStrength", true)
        addElement("ipConnected", true)
        addElement("highIntentCount", true)
        // isPreregistrationSuccess is nullable yet still required: its key must be present, though
        // its value may be null.
        addElement("isPreregistrationSuccess", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: NiuConnectionData) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.niuType)
        out.encodeStringElement(descriptor, 1, value.firmwareVersion)
        out.encodeStringElement(descriptor, 2, value.pncId)
        out.encodeStringElement(descriptor, 3, value.applianceId)
        out.encodeStringElement(descriptor, 4, value.applianceModel)
        out.encodeStringElement(descriptor, 5, value.applianceApName)
        // Optional elements are skipped while they hold their default value
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.errorMessage != "") {
            out.encodeStringElement(descriptor, 6, value.errorMessage)
        }
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.errorCode != "") {
            out.encodeStringElement(descriptor, 7, value.errorCode)
        }
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.detailedErrorMessage != "") {
            out.encodeStringElement(descriptor, 8, value.detailedErrorMessage)
        }
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.flowState != "") {
            out.encodeStringElement(descriptor, 9, value.flowState)
        }
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.provisioningConnectivityType != "") {
            out.encodeStringElement(descriptor, 10, value.provisioningConnectivityType)
        }
        if (out.shouldEncodeElementDefault(descriptor, 11) || value.signalStrength != "") {
            out.encodeStringElement(descriptor, 11, value.signalStrength)
        }
        // The nullable elements are compared against null, their default. They go through the
        // nullable encoder so that a null can still be written when the format asks for defaults.
        if (out.shouldEncodeElementDefault(descriptor, 12) || value.ipConnected != null) {
            out.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.ipConnected)
        }
        if (out.shouldEncodeElementDefault(descriptor, 13) || value.highIntentCount != null) {
            out.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.highIntentCount)
        }
        // Element 14 is written on every call, null included, because deserialize requires its
        // key.
        out.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.isPreregistrationSuccess)
        out.endStructure(descriptor)
    }

    /**
     * Index order matters: twelve string serializers for 0 to 11, then nullable Boolean, nullable
     * Int and nullable Boolean for 12, 13 and 14.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = String.serializer()
        val b = Boolean.serializer()
        return arrayOf(
            s, s, s, s, s, s,
            s, s, s, s, s, s,
            b.nullable,
            Int.serializer().nullable,
            b.nullable
        )
    }

    override fun deserialize(decoder: Decoder): NiuConnectionData {
        val desc = decoder.beginStructure(descriptor)
        // Slots left null after the loop mark absent elements, and bits records which indices the
        // input carried.
        val fields = Array<Any?>(15) { null }
        var bits = 0
        while (true) {
            when (val i = desc.decodeElementIndex(this.descriptor)) {
                -1 -> break
                in 0..11 -> {
                    // All twelve string elements share one branch, indexing both the slot and the
                    // bit by i. For example, i = 7 sets bit 0x80.
                    fields[i] = desc.decodeStringElement(descriptor, i)
                    bits = bits or (1 shl i)
                }
                12 -> {
                    // The current slot value is passed in as the previous value for the nullable
                    // decoder. On a first read it is null.
                    fields[12] = desc.decodeNullableSerializableElement(
                        descriptor, 12, Boolean.serializer(), fields[12] as Boolean?
                    )
                    bits = bits or (1 shl 12)
                }
                13 -> {
                    fields[13] = desc.decodeNullableSerializableElement(
                        descriptor, 13, Int.serializer(), fields[13] as Int?
                    )
                    bits = bits or (1 shl 13)
                }
                14 -> {
                    fields[14] = desc.decodeNullableSerializableElement(
                        descriptor, 14, Boolean.serializer(), fields[14] as Boolean?
                    )
                    bits = bits or (1 shl 14)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        desc.endStructure(descriptor)
        // Elements 0-5 and 14 are required; the rest fall back to their defaults
        if ((bits and 0x403f) != 0x403f) {
            // For example, input with only elements 0 to 5 gives bits 0x3f. Then 0x3f and 0x403f
            // is 0x3f, not 0x403f, so the missing isPreregistrationSuccess is reported.
            throwMissingFieldException(bits, 0x403f, descriptor)
        }
        // Absent optional strings become empty through the elvis fallback, while absent nullable
        // elements stay null through the safe casts.
        return NiuConnectionData(
            niuType = fields[0] as String,
            firmwareVersion = fields[1] as String,
            pncId = fields[2] as String,
            applianceId = fields[3] as String,
            applianceModel = fields[4] as String,
            applianceApName = fields[5] as String,
            errorMessage = fields[6] as String? ?: "",
            errorCode = fields[7] as String? ?: "",
            detailedErrorMessage = fields[8] as String? ?: "",
            flowState = fields[9] as String? ?: "",
            provisioningConnectivityType = fields[10] as String? ?: "",
            signalStrength = fields[11] as String? ?: "",
            ipConnected = fields[12] as? Boolean,
            highIntentCount = fields[13] as? Int,
            isPreregistrationSuccess = fields[14] as? Boolean
        )
    }
}
