package wellbeing2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A purifier's capability block: a key present means the purifier has it; the TVOC key is in capitals. */
class WellbeingPurifierCapabilitiesEntityTest {

    @Test
    fun aCapabilityIsThereWhenItsKeyIsAndTvocIsReadFromItsCapitalKey() {
        val caps = Json.decodeFromString(WellbeingPurifierCapabilitiesEntity.serializer(), """{"TVOC":{},"ionizer":{}}""")
        assertEquals(WellbeingPurifierCapability, caps.tvoc)
        assertEquals(WellbeingPurifierCapability, caps.ionizer)
        assertNull(caps.humidity)
        assertNull(caps.tasks)
        assertEquals("""{"TVOC":{}}""", Json.encodeToString(WellbeingPurifierCapabilitiesEntity.serializer(), WellbeingPurifierCapabilitiesEntity(tvoc = WellbeingPurifierCapability)))
    }
}
