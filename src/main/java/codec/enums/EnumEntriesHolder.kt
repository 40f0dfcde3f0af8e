package codec.enums

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * What an enum's serializer keeps: the enum's [values] in declaration order, the descriptor given
 * for it where there is one ([presetDescriptor]), and the annotations of the enum class.
 */
class EnumEntriesHolder(
    val values: List<Enum<*>>,
    val presetDescriptor: SerialDescriptor? = null,
    val annotations: List<Annotation> = emptyList(),
)
