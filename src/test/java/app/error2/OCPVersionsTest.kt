package app.error2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** OCPVersions' own serializer (the one a caller gets from the type) keeps the board short names. */
class OCPVersionsTest {

    @Test
    fun theTypesOwnSerializerReadsAndWritesTheBoardNames() {
        val text = """{"xc_version":"1.2","sfc_version":null,"pwb_version":"3"}"""
        val versions = Json.decodeFromString<OCPVersions>(text)
        assertEquals(OCPVersions("1.2", null, "3"), versions)
        assertEquals(text, Json.encodeToString(OCPVersions.serializer(), versions))
        // Nested in the appliance information read through its own (generated) serializer too.
        val info = Json.decodeFromString<OCPCalneTec>(
            """{"serial":"S","pnc":"P","elc":"E","applianceType":"OV","versions":$text}"""
        )
        assertEquals(versions, info.versions)
    }
}
