package app.error2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test

/** The board versions an OCP appliance reports, under its own short names. */
class OcpVersionsSerializerTest {

    @Test
    fun aMissingBoardIsReported() {
        val e = runCatching { Json.decodeFromString(OcpVersionsSerializer, """{"xc_version":"1","sfc_version":"2"}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("pwb_version"))
    }
}
