/*
 * Reads and writes nullable Ints through IntValueSerializer, wrapped in a list serializer.
 */
package serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class IntValueSerializerTest {

    private val list = ListSerializer(IntValueSerializer())

    @Test
    fun readsNumbersDecimalsStringsAndNulls() {
        val read = Json.decodeFromString(list, """[12, 12.0, "7", " 3 ", null, "none", true]""")
        // 12.0 becomes 12 and the padded " 3 " becomes 3, while a non-numeric string or a boolean
        // becomes null rather than failing the whole list.
        assertEquals(listOf(12, 12, 7, 3, null, null, null), read)
    }

    @Test
    fun writesPlainNumbers() {
        assertEquals("[5,null]", Json.encodeToString(list, listOf(5, null)))
    }
}
