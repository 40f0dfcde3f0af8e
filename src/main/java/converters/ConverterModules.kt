package converters

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's serializers modules under the name the serializer caches use: [empty] is EmptySerializersModule(). */
object ConverterModules {
    val empty: SerializersModule = EmptySerializersModule()
}
