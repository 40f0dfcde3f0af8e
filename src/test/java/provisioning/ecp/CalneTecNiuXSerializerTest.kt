/*
 * Decodes CalneTecNiuX from the JSON an appliance answers, mapping the upper-case MODEL and SERIAL
 * keys onto model and serial, and checks when the serial sizes are written.
 */
package provisioning.ecp

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The appliance info that a NIU-X appliance answers over its own Wi-Fi during set-up. */
class CalneTecNiuXSerializerTest {

    /**
     * Unknown keys such as extra are skipped.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsModelAndSerialAndKeepsTheSerialSizes() {
        val info = json.decodeFromString(
            CalneTecNiuX.serializer(),
            """{"MODEL":"PUREi9","SERIAL":"12345678","extra":0}""",
        )
        assertEquals("PUREi9", info.model)
        assertEquals("12345678", info.serial)
        // Sizes not in the JSON take their defaults, 8 and 9.
        assertEquals(8, info.validSerialNumberSize)
        assertEquals(9, info.testApplianceSerialNumberSize)
        // The sizes are written only when they differ from 8 and 9.
        assertEquals("""{"MODEL":"M","SERIAL":"1"}""", json.encodeToString(CalneTecNiuX.serializer(), CalneTecNiuX("M", "1")))
        // A size that differs, 10, is written and reads back unchanged.
        assertEquals(
            CalneTecNiuX("M", "1", 10, 9),
            json.decodeFromString(CalneTecNiuX.serializer(), json.encodeToString(CalneTecNiuX.serializer(), CalneTecNiuX("M", "1", 10, 9))),
        )
    }

    @Test(expected = MissingFieldException::class)
    fun anAnswerWithoutTheSerialIsRefused() {
        // SERIAL is absent, so decoding throws MissingFieldException.
        json.decodeFromString(CalneTecNiuX.serializer(), """{"MODEL":"PUREi9"}""")
    }
}
