/*
 * withPlaceTrigger adds a place trigger to a routine and leaves its other triggers in place. A
 * second call replaces the earlier place trigger instead of adding another one. toRoutineEntity
 * then turns that trigger into a geofence trigger that holds the place id, the
 * PLACE_TRIGGER_RADIUS radius, the arrive or leave type as a string and no cron schedule.
 */
package app.automation

import app.screens2.PLACE_TRIGGER_RADIUS
import app.screens2.withPlaceTrigger
import geojson.Place
import org.junit.Assert.assertEquals
import org.junit.Test

/** A routine's place trigger, as the add-event screen's pick makes it and the routine service receives it. */
class RoutinePlaceTriggerTest {

    /**
     * Latitude 59.33 and longitude 18.06; the trigger later stores them longitude first, as
     * [18.06, 59.33].
     */
    private val home = Place("pl-1", Place.Details("Home"), Place.Location("", 59.33, 18.06))
    /**
     * A repeating 08:30 time trigger that must survive the place-trigger swaps.
     */
    private val time = RoutineTrigger(TimeEventSource.Time, TimeEventData("08:30", null, TimeGroups(emptyList()), RoutineType.Repeat), "08:30")

    @Test
    fun aPickedPlaceReplacesTheRoutinesPlaceTriggerAndKeepsItsTime() {
        // The "Old" place trigger is added first and then replaced by "Home", so only two triggers
        // remain.
        val routine = Routine(name = "r", triggers = listOf(time)).withPlaceTrigger(Place("pl-0", Place.Details("Old")), GeofenceLocation.Arrive)
            .withPlaceTrigger(home, GeofenceLocation.Leave)

        assertEquals(listOf("08:30", "Home"), routine.triggers.map { it.title })
        val info = routine.triggers.last().details as LocationEventInfo
        // The stored trigger carries the new place's id, its coordinates in longitude-first order
        // and the Leave type.
        assertEquals(listOf("pl-1", listOf(18.06, 59.33), GeofenceLocation.Leave), listOf(info.placeId, info.placeItem?.coordinates, info.type))
    }

    @Test
    fun thePlaceTriggerGoesToTheRoutineServiceAsAGeofence() {
        // A routine with only a place trigger yields exactly one entity trigger.
        val sent = Routine(name = "r").withPlaceTrigger(home, GeofenceLocation.Leave).toRoutineEntity(isCreate = true).triggers!!.single()

        assertEquals("geofence", sent.type)
        // The type goes out as the string "Leave", and a geofence has no cron schedule.
        assertEquals(listOf("pl-1", PLACE_TRIGGER_RADIUS, "Leave", null), with(sent.properties) { listOf(placeId, radius, type, cronSchedule) })
    }
}
