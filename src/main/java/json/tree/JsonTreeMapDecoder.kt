/*
 * Decodes a `JsonObject` as a map by flattening it into alternating key and value positions.
 * `decodeElementIndex` advances a shared index, `elementName` maps each position back to its key,
 * and `currentElementOrNull` uses the same index to return either the key or its value.
 */
package json.tree

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapDecoder(
    json: Json,
    private val obj: JsonObject
) : JsonTreeDecoder(json, obj) {
    private val keys = obj.keys.toList()
    /**
     * Each key takes two positions, so 3 keys give positions 0 to 5.
     */
    private val elementCount: Int = keys.size * 2
    private var index = -1

    // Even positions decode the key itself, odd positions the value stored under it.
    override fun currentElementOrNull(tag: String): JsonElement {
        val i = index
        return if (i % 2 == 0) JsonPrimitive(tag) else obj.getValue(tag)
    }

    override fun currentObject(): JsonElement = obj
    override fun value(): JsonObject = obj

    // nothing to do
    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // The loop body always returns, so this acts as a single check: the index steps from -1
        // through 0 to 5, then decoding is done.
        while (index < elementCount - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        // Integer division pairs positions, so positions 4 and 5 both map to key 2.
        val i = index / 2
        return keys[i]
    }
}
