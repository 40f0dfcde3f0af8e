package wellbeing

import app.api.Keys
import app.connectivity2.localize
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The day a robot vacuum's cleaning session is listed under in its history (today, yesterday or its date). */
@RunWith(RobolectricTestRunner::class)
class WellbeingRvcI9HistoryCleaningTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private fun session(daysAgo: Int): WellbeingRvcI9HistoryCleaning {
        val start = Clock.System.now() - daysAgo.days
        return WellbeingRvcI9HistoryCleaning("h1", start, start + 40.minutes, 21.5, 40.minutes, 0, 7L, null, null, emptyList())
    }

    @Test
    fun aSessionOfTodayOrYesterdayIsNamedSoAndAnOlderOneByItsDate() {
        // Days are compared within the year (in UTC), so this needs a day before today in the same year.
        assumeTrue(Clock.System.now().toLocalDateTime(TimeZone.UTC).dayOfYear > 3)
        val today = localize(Keys.keyOf("History_Today"))
        val yesterday = localize(Keys.keyOf("History_Yesterday_Label"))
        assertNotEquals(today, yesterday)
        assertEquals(today, session(0).relativeDayLabel)
        assertEquals(yesterday, session(1).relativeDayLabel)
        val older = session(3).relativeDayLabel
        assertNotEquals(today, older)
        assertNotEquals(yesterday, older)
    }
}
