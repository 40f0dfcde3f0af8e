/*
 * Converts OCPCalneTec to and from any kotlinx.serialization format as a seven-element structure,
 * and hands the nested versions object to OcpVersionsSerializer. The descriptor fixes each
 * element's name, index and optionality. serialize walks the indexes in order, while deserialize
 * accepts them in whatever order the decoder yields. It collects the values in locals and builds
 * the object only after endStructure. Required fields are tracked with bits in a seen mask.
 * Optional ones default to null and are left out of output when null, unless the format asks for
 * defaults.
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

/**
 * Hand-written serializer for OCPCalneTec, laid out the way the kotlinx.serialization plugin
 * lays out one, so element indexes here must match the order of the addElement calls.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OcpCalneTecSerializer : GeneratedSerializer<OCPCalneTec> {

    /**
     * Serial name plus seven elements; the second addElement argument flags an element as
     * optional, so only applianceFwVersion, id and versions may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPCalneTec",
            this,
            7
        ).apply {
            addElement("serial", false)
            addElement("pnc", false)
            addElement("elc", false)
            addElement("applianceFwVersion", true)
            addElement("applianceType", false)
            addElement("id", true)
            addElement("versions", true)
        }

    override fun serialize(encoder: Encoder, value: OCPCalneTec) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.serial)
        composite.encodeStringElement(descriptor, 1, value.pnc)
        composite.encodeStringElement(descriptor, 2, value.elc)
        // Optional fields are written only when non-null or when the format asks for defaults
        // through shouldEncodeElementDefault, so a null applianceFwVersion is normally omitted
        // rather than written as an explicit null.
        if ((composite.shouldEncodeElementDefault(descriptor, 3)) || value.applianceFwVersion != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.applianceFwVersion)
        }
        composite.encodeStringElement(descriptor, 4, value.applianceType)
        if ((composite.shouldEncodeElementDefault(descriptor, 5)) || value.id != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.id)
        }
        if ((composite.shouldEncodeElementDefault(descriptor, 6)) || value.versions != null
        ) {
            // The nested versions object goes through OcpVersionsSerializer, which itself demands
            // all three of its keys when read back.
            composite.encodeNullableSerializableElement(descriptor, 6, OcpVersionsSerializer, value.versions)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Element serializers in index order; the optional fields use nullable wrappers so a format
     * can accept an explicit null for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            OcpVersionsSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): OCPCalneTec {
        val composite = decoder.beginStructure(descriptor)
        var serial = ""
        var pnc = ""
        var elc = ""
        var applianceFwVersion: String? = null
        var applianceType = ""
        var id: String? = null
        var versions: OCPVersions? = null
        // A bit is set when a required element is read: serial 1, pnc 2, elc 4, applianceType
        // 0x10; the optional indexes 3, 5 and 6 set no bit.
        var seen = 0
        var doInput = true
        while (doInput) {
            // Any index outside 0..6 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    serial = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    pnc = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    elc = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    applianceFwVersion =
                        composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), applianceFwVersion)
                }
                4 -> {
                    applianceType = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> id = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), id)
                6 -> versions =
                    composite.decodeNullableSerializableElement(descriptor, 6, OcpVersionsSerializer, versions)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // serial, pnc, elc and applianceType are required
        if ((seen and 0x17) != 0x17) {
            // 0x17 is 1+2+4+0x10; with pnc missing, seen is 0x15, the masked value differs, and
            // the exception names the absent element using the descriptor.
            throwMissingFieldException(seen, 0x17, descriptor)
        }
        // The empty-string starting values of required fields never reach here, because the check
        // above throws first.
        return OCPCalneTec(
            serial = serial,
            pnc = pnc,
            elc = elc,
            applianceFwVersion = applianceFwVersion,
            applianceType = applianceType,
            id = id,
            versions = versions
        )
    }
}
