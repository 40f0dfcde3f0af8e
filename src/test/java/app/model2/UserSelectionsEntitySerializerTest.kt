/*
 * Checks that UserSelectionsEntitySerializer writes only the fields that are set, under keys
 * spelled exactly like the properties (Fanspeed, UILight). The written text must read back to an
 * equal value, and an empty object must give the default entity.
 */
package app.model2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class UserSelectionsEntitySerializerTest {

    @Test
    fun writesOnlySetFieldsUnderTheirKeysAndReadsThemBack() {
        val selections = UserSelectionsEntity(mode = "COOL", targetTemperatureC = 21, Fanspeed = 3, UILight = true)

        val text = Json.encodeToString(UserSelectionsEntitySerializer, selections)

        assertEquals("""{"mode":"COOL","targetTemperatureC":21,"Fanspeed":3,"UILight":true}""", text)
        assertEquals(selections, Json.decodeFromString(UserSelectionsEntitySerializer, text))
        assertEquals(UserSelectionsEntity(), Json.decodeFromString(UserSelectionsEntitySerializer, "{}"))
    }
}
