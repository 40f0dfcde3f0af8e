/*
 * Checks parseSynthetics on Gson JSON objects: test_id and result_id are read into testId and
 * resultId, and injected is optional. A missing result_id throws JsonParseException.
 */
package app.ui11

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ViewHelpersTest {

    @Test
    fun syntheticsReadTheIdsAndAnOptionalInjectedFlag() {
        val full = parseSynthetics(JsonParser.parseString("""{"test_id":"t1","result_id":"r1","injected":true}""").asJsonObject)
        assertEquals("t1", full.testId)
        assertEquals("r1", full.resultId)
        assertEquals(true, full.injected)
        // With no injected key the flag is null, not false.
        assertNull(parseSynthetics(JsonParser.parseString("""{"test_id":"t","result_id":"r"}""").asJsonObject).injected)
    }

    @Test(expected = JsonParseException::class)
    fun syntheticsWithoutAResultIdAreAParseError() {
        parseSynthetics(JsonParser.parseString("""{"test_id":"t"}""").asJsonObject)
    }
}
