/*
 * ReminderTypeParser.fromString trims its input and ignores case when it matches a geofence
 * trigger name; an unknown word or null gives NOT_SET.
 */
package app.automation

import org.junit.Assert.assertEquals
import org.junit.Test

class ReminderTypeParserTest {

    @Test
    fun readsTheGeofenceTriggerIgnoringCaseAndSurroundingSpace() {
        assertEquals(GeofenceLocation.Arrive, ReminderTypeParser.fromString("arrive"))
        assertEquals(GeofenceLocation.Leave, ReminderTypeParser.fromString("  LEAVE "))
        assertEquals(GeofenceLocation.NOT_SET, ReminderTypeParser.fromString("stay"))
        assertEquals(GeofenceLocation.NOT_SET, ReminderTypeParser.fromString(null))
    }
}
