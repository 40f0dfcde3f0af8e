/*
 * Calls FeedTimeFormatter with ISO instants placed relative to the current time and checks which
 * key's text comes back as the abbreviated status. It also checks ensureUtcSuffix on dates with
 * and without a trailing Z.
 */
package app.feed5

import android.app.Application
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import org.junit.Rule
import testsupport.AppContextRule

/**
 * A feed item's age: the largest whole unit since its UTC date. The texts come from the key table,
 * whose entries here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedTimeFormatterTest {

    /**
     * The rule puts a LabelResolver into Koin, which the formatter uses to turn keys into texts.
     */
    @get:Rule
    val context = AppContextRule { single { LabelResolver() } }

    /**
     * Instant.toString gives an ISO-8601 UTC text ending in Z.
     */
    private fun ago(d: Duration) = Instant.now().minus(d).toString()

    @Test
    fun theLargestWholeUnitIsShown() {
        // 50 hours is 2 whole days, so days win; 90 minutes is 1 whole hour; 5 minutes stays in
        // minutes.
        assertEquals("Feed_Status_Days", FeedTimeFormatter.formatFeedStatus(ago(Duration.ofHours(50))).abbreviated)
        assertEquals("Feed_Status_Hours", FeedTimeFormatter.formatFeedStatus(ago(Duration.ofMinutes(90))).abbreviated)
        assertEquals("Feed_Status_Minutes", FeedTimeFormatter.formatFeedStatus(ago(Duration.ofMinutes(5))).abbreviated)
    }

    @Test
    fun aDateWithoutZoneIsReadAsUtc() {
        // Z is added only when it is absent, so a date that already ends in Z is left unchanged.
        assertEquals("2026-01-02T03:04:05Z", FeedTimeFormatter.ensureUtcSuffix("2026-01-02T03:04:05"))
        assertEquals("2026-01-02T03:04:05Z", FeedTimeFormatter.ensureUtcSuffix("2026-01-02T03:04:05Z"))
        // Dropping the Z leaves the same wall-clock time, which is read as UTC and still gives 3
        // hours.
        val noZone = ago(Duration.ofHours(3)).removeSuffix("Z")
        assertEquals("Feed_Status_Hours", FeedTimeFormatter.formatFeedStatus(noZone).abbreviated)
    }

    @Test
    fun anUnreadableOrFutureDateIsJustNow() {
        val unreadable = FeedTimeFormatter.formatFeedStatus("yesterday")
        // contains is used, so extra text around the key still passes; the key is spelled as the
        // table has it.
        assertTrue(unreadable.abbreviated, unreadable.abbreviated.contains("Feed_Staus_JustNow"))
        // A date two days ahead gives a result equal to the one for an unreadable date.
        assertEquals(unreadable, FeedTimeFormatter.formatFeedStatus(Instant.now().plus(Duration.ofDays(2)).toString()))
    }
}
