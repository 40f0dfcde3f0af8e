/*
 * Converts a hood program to and from a structure with two fields: the fan level as a plain string
 * and the list of capabilities it affects, each item handled polymorphically. Serialize and
 * deserialize share one descriptor, whose element indices 0 and 1 bind each field to its key. The
 * descriptor and the list serializer are both lazy, so neither is built until the first call that
 * needs it. Decoding collects whichever elements arrive, in any order, and only then builds the
 * program.
 */
package hood.entity

import app.brightness.FanLevel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Reads and writes a hood program: its fan level (the constant's name) and the capabilities it
 * affects, each written with the capability serializer (LazySerializerProvider(0), which names
 * the kind of each capability). Both elements are required.
 */
object HoodProgramSerializer : KSerializer<HoodProgram> {

    private object FanLevelSerializer : KSerializer<FanLevel> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.FanLevel", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: FanLevel) = encoder.encodeString(value.name)

        /** A level the app does not know reads as UNKNOWN. */
        override fun deserialize(decoder: Decoder): FanLevel {
            val name = decoder.decodeString()
            // The match is exact and case-sensitive, so both "STEP_9" and "step_1" decode as
            // UNKNOWN rather than failing.
            return FanLevel.entries.firstOrNull { it.name == name } ?: FanLevel.UNKNOWN
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val capabilities: KSerializer<List<LightSettingsBase>> by lazy {
        // Each item is resolved through the sealed serializer by its serial name, so an item whose
        // type is not among the fourteen listed kinds makes decoding the whole program fail.
        ListSerializer(HoodCapabilitySerializer)
    }

    /** Built on first use: the capability list's descriptor leads back to this serializer's. */
    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodProgram") {
            element("fanLevel", FanLevelSerializer.descriptor)
            element("affectedCapabilities", capabilities.descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: HoodProgram) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, FanLevelSerializer, value.fanLevel)
        encodeSerializableElement(descriptor, 1, capabilities, value.affectedCapabilities)
    }

    override fun deserialize(decoder: Decoder): HoodProgram = decoder.decodeStructure(descriptor) {
        var fanLevel: FanLevel? = null
        var affected: List<LightSettingsBase>? = null
        while (true) {
            // The decoder maps keys to indices by the descriptor's element names: "fanLevel" is 0
            // and "affectedCapabilities" is 1.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> fanLevel = decodeSerializableElement(descriptor, 0, FanLevelSerializer, fanLevel)
                1 -> affected = decodeSerializableElement(descriptor, 1, capabilities, affected)
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // The fan level reader never yields null, so a null here only means the key was absent.
        HoodProgram(
            fanLevel ?: throw SerializationException("Field 'fanLevel' is required"),
            affected ?: throw SerializationException("Field 'affectedCapabilities' is required"),
        )
    }
}
