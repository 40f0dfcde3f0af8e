package core.codec

import kotlinx.serialization.KSerializer

/** A serializer looked up by context, with the [fallbackSerializer] used where none is registered. */
class CodecHolder(val fallbackSerializer: KSerializer<*>?)
