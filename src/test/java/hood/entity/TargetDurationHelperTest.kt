/*
 * Checks that the helper reads the targetDuration object from capability parameters. Its default
 * goes into lightIntensityPrc and its min into lightColorPrc, the time fields stay null, and the
 * result is null when there is no targetDuration key.
 */
package hood.entity

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TargetDurationHelperTest {

    private fun params(text: String) = Json.parseToJsonElement(text).jsonObject

    @Test
    fun theTargetDurationIsReadFromTheCapabilitiesWhenPresent() {
        val duration = TargetDurationHelper.parseTargetDuration(Json, params("""{"targetDuration":{"default":10,"min":5},"other":1}"""))!!
        assertEquals(10, duration.lightIntensityPrc)
        assertEquals(5, duration.lightColorPrc)
        assertNull(duration.startTimeMinutes)
        assertNull(duration.startTimeHour)
        assertNull(TargetDurationHelper.parseTargetDuration(Json, params("""{"other":1}""")))
    }
}
