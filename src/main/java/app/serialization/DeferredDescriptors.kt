// The JSON element serializers are internal to kotlinx-serialization-json.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * The deferred descriptors of the JSON element serializer's elements (kotlinx.serialization's
 * `defer { ... }` bodies), by [kind]: 10 JsonPrimitive, 11 JsonNull, 12 JsonLiteral, 13 JsonObject,
 * 14 JsonArray.
 */
class DeferredDescriptors(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        10 -> JsonPrimitiveSerializer.descriptor
        11 -> JsonNullSerializer.descriptor
        12 -> JsonLiteralSerializer.descriptor
        13 -> JsonObjectSerializer.descriptor
        14 -> JsonArraySerializer.descriptor
        else -> throw IllegalArgumentException("No JSON element descriptor of kind $kind")
    }
}
