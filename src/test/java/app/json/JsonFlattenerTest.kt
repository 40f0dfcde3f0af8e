/*
 * Checks JsonFlattener's two forms. flatten folds the primitive pairs of every nested object into
 * one map, where a later key overwrites an earlier one. flattenNode returns the ordered pair list.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** How nested JSON attributes become one flat text map. */
class JsonFlattenerTest {

    @Test
    fun flattensNestedObjectsAndKeepsArraysAsText() {
        val element = Json.parseToJsonElement(
            """{"id":"a1","count":3,"tags":["x","y"],
               "device":{"model":"M1","info":{"fw":"1.2","id":"inner"}}}""",
        ).jsonObject
        // The nested id "inner" overwrites the top-level "a1" because nested pairs come later. The
        // number 3 becomes text, and the array keeps its JSON form as text.
        assertEquals(
            mapOf("id" to "inner", "count" to "3", "tags" to """["x","y"]""", "model" to "M1", "fw" to "1.2"),
            JsonFlattener.flatten(element),
        )
        // The node form keeps every pair, duplicates included, in order.
        assertEquals(
            listOf("model" to "M1", "fw" to "1.2", "id" to "inner"),
            JsonFlattener.flattenNode(element["device"]!!.jsonObject),
        )
    }

    @Test
    fun dropsJsonNullKeysAtEveryDepth() {
        // Both the top-level null and the nested null are dropped. The device object adds no key
        // of its own, only its contents.
        val element = Json.parseToJsonElement("""{"a":null,"device":{"b":null,"m":"M1"}}""").jsonObject
        assertEquals(mapOf("m" to "M1"), JsonFlattener.flatten(element))
    }
}
