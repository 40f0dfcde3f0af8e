/*
 * Resolves FeedContentFactory from the app's Koin graph under Robolectric and checks the texts it
 * builds for insight cards, filter messages and birthdays. The string table holds each key as its
 * own text, followed by any formatted values, so each result reads as the key plus those values.
 */
package app.feed2

import kotlin.time.Duration.Companion.minutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The texts of the home feed's insight cards, as the app's Koin builds the factory. */
@RunWith(RobolectricTestRunner::class)
class FeedContentFactoryTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private val factory get() = GlobalContext.get().get<FeedContentFactory>()

    // The app's string resources hold the texts under their keys, followed by the values they format.

    @Test
    fun theWeekOverWeekInsightShowsTheRoundedJobsAndTheirChangeInPercent() {
        // The expected 33 equals (12 - 9) / 9 in percent, with both counts rounded first.
        assertEquals("Feed_Insight_WeekOverWeek Robo 12 33", factory.buildWeekOverWeek("AspenBusierWeekJobDone", "Robo", 12.4f, 8.6f))
        // A previous count of 0 gives 300 rather than a failure.
        assertEquals("Feed_Insight_WeekOverWeek Robo 3 300", factory.buildWeekOverWeek("OsirisBusierWeekJobDone", "Robo", 3f, 0f))
        // A type outside the week-over-week insights gives an empty text.
        assertEquals("", factory.buildWeekOverWeek("WebShopDiscount", "Robo", 3f, 1f))
    }

    @Test
    fun theWeeklyTimeIsToldInHoursFromAnHourOnAndInMinutesBelow() {
        // Exactly 60 minutes already counts as hours and 59 as minutes. 1.5 hours takes the hours
        // text, and a null hour count gives an empty string.
        assertEquals("Feed_WeeklyInsight_Body", factory.buildDurationText(60.minutes, "Robo"))
        assertEquals("Feed_WeeklyInsight_Min_Body", factory.buildDurationText(59.minutes, "Robo"))
        assertEquals("Feed_WeeklyInsight_Body", factory.buildDurationTextFromHours(1.5f, "Robo"))
        assertEquals("", factory.buildDurationTextFromHours(null, "Robo"))
    }

    @Test
    fun aFilterMessageOfTheSecondKindIsTitledReplaceAndHeadedChange() {
        // The second filter message gets the replace title and the change header, while the first
        // gets the low-filter title.
        assertEquals("Interstitial_ReplaceFilter_Header", factory.buildTitle("Push_FilterlifeMsg2"))
        assertEquals("Change_Filter_Header", factory.buildHeader("Push_FilterlifeMsg2"))
        assertEquals("Interstitial_LowFilter_Header", factory.buildTitle("Push_FilterlifeMsg1"))
    }

    @Test
    fun anApplianceBirthdayIsHeadedWithTheBirthdayTextAndTheGivenHeader() {
        assertEquals("Feed_HappyBirthday Robo", factory.buildHeader("ApplianceBirthday", null, "Robo"))
    }
}
