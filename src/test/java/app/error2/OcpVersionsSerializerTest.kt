package app.error2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The board versions an OCP appliance reports, under its own short names. */
class OcpVersionsSerializerTest {

    @Test
    fun versionsUseTheBoardNamesAndKeepNulls() {
        val versions = OCPVersions("1.2", null, "3")
        val text = Json.encodeToString(OcpVersionsSerializer, versions)
        assertEquals("""{"xc_version":"1.2","sfc_version":null,"pwb_version":"3"}""", text)
        assertEquals(versions, Json.decodeFromString(OcpVersionsSerializer, text))
    }

    @Test
    fun aMissingBoardIsReported() {
        val e = runCatching { Json.decodeFromString(OcpVersionsSerializer, """{"xc_version":"1","sfc_version":"2"}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("pwb_version"))
    }
}
