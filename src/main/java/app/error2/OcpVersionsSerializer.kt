/*
 * Reads and writes OCPVersions as a structure with the keys xc_version, sfc_version and
 * pwb_version for the three version strings. serialize writes every key each time and puts an
 * explicit null where a version is missing. deserialize demands all three keys but accepts null
 * values. OcpCalneTecSerializer uses this object for its nested versions element.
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
internal object OcpVersionsSerializer : GeneratedSerializer<OCPVersions> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPVersions",
            this,
            3
        ).apply {
            // None of the three is flagged optional even though each is nullable, which is why
            // both directions treat the keys as always present.
            addElement("xc_version", false)
            addElement("sfc_version", false)
            addElement("pwb_version", false)
        }

    override fun serialize(encoder: Encoder, value: OCPVersions) {
        val composite = encoder.beginStructure(descriptor)
        // There is no shouldEncodeElementDefault check here, so a null version is encoded as an
        // explicit null instead of being skipped.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.experienceControllerVersion)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.safetyControllerVersion)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.powerBoardVersion)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * All three children are nullable wrappers, matching the String? properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): OCPVersions {
        val composite = decoder.beginStructure(descriptor)
        var experienceControllerVersion: String? = null
        var safetyControllerVersion: String? = null
        var powerBoardVersion: String? = null
        // Bits 1, 2 and 4 mark xc_version, sfc_version and pwb_version. Unlike in
        // OcpCalneTecSerializer, nullable elements here do set bits, because presence is what gets
        // checked.
        var seen = 0
        var doInput = true
        while (doInput) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    experienceControllerVersion = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), experienceControllerVersion
                    )
                    seen = seen or 1
                }
                1 -> {
                    safetyControllerVersion =
                        composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), safetyControllerVersion)
                    seen = seen or 2
                }
                2 -> {
                    powerBoardVersion =
                        composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), powerBoardVersion)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // all three versions are required, even though they may be null
        if ((seen and 7) != 7) {
            // Reached when a key is absent. {"xc_version":"1","sfc_version":null} leaves seen at
            // 3; 3 and 7 is 3, so the exception names pwb_version. An explicit null for all three
            // passes with seen at 7.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // After the check, every key has been read, so any null here came from the input itself.
        return OCPVersions(
            experienceControllerVersion = experienceControllerVersion,
            safetyControllerVersion = safetyControllerVersion,
            powerBoardVersion = powerBoardVersion
        )
    }
}
