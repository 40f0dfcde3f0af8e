/*
 * Reads and writes OCPCalneTec with the hand-written OcpCalneTecSerializer. Absent optional fields
 * must read as null and be left out when written. A missing applianceType must raise
 * MissingFieldException naming only that field.
 */
package app.error2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance information an OCP appliance reports during setup. */
class OcpCalneTecSerializerTest {

    private val fields = """"serial":"s","pnc":"p","elc":"e","applianceType":"OV""""

    @Test
    fun optionalValuesMayBeAbsentAndAreNotWrittenWhenNull() {
        val info = Json.decodeFromString(OcpCalneTecSerializer, "{$fields,\"id\":\"i\"}")
        assertEquals(OCPCalneTec("s", "p", "e", null, "OV", "i", null), info)
        // The round trip must give back the same text, with id kept and both null fields omitted.
        assertEquals("{$fields,\"id\":\"i\"}", Json.encodeToString(OcpCalneTecSerializer, info))
    }

    @Test
    fun aMissingTypeIsReported() {
        val e = runCatching { Json.decodeFromString(OcpCalneTecSerializer, """{"serial":"s","pnc":"p","elc":"e"}""") }.exceptionOrNull()
        assertTrue(e is MissingFieldException && e.missingFields == listOf("applianceType"))
    }
}
