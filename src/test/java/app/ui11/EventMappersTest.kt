/*
 * Checks two EventMappers conversions: event records into platform Bundles keyed by event type and
 * timestamp, and a JSON object into a display whose viewport is read when present and rejected
 * when of the wrong kind.
 */
package app.ui11

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric provides working platform Bundles, and the config runs with the plain platform
 * Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventMappersTest {

    @Test
    fun toBundlesGivesOneBundlePerRecordInOrder() {
        val bundles = EventMappers.toBundles(arrayListOf(EventRecord(3, 100L), EventRecord(7, 200L)))
        assertEquals(2, bundles.size)
        assertEquals(3, bundles[0].getInt("event_type"))
        assertEquals(100L, bundles[0].getLong("event_timestamp"))
        assertEquals(7, bundles[1].getInt("event_type"))
        assertEquals(200L, bundles[1].getLong("event_timestamp"))
    }

    @Test
    fun parseViewportReadsTheViewportOrNothing() {
        val display = EventMappers.parseViewport(
            JsonParser.parseString("""{"viewport":{"width":360,"height":800}}""").asJsonObject
        )
        assertEquals(360, display.viewport!!.width.toInt())
        assertEquals(800, display.viewport!!.height.toInt())
        // An object without the key gives a display whose viewport is null rather than an error.
        assertNull(EventMappers.parseViewport(JsonParser.parseString("{}").asJsonObject).viewport)
    }

    @Test(expected = JsonParseException::class)
    fun parseViewportOfAWrongTypeIsAParseError() {
        EventMappers.parseViewport(JsonParser.parseString("""{"viewport":5}""").asJsonObject)
    }
}
