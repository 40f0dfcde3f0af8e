/*
 * Tests extensions that edit an AnalyticsEvent's name and parameters in place. addFeedScreenName
 * maps a feed type to one screen name stored under both screen_name and screen_class.
 * replaceApplianceCode fills the [applianceCode] placeholder. addFailureReason adds a reason only
 * when one is given. toOnOff and stateToText render flags and run states as On or Off.
 */
package app.ui10

import app.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The parameters the app adds to its analytics events, and the appliance code filled into them. */
class AnalyticsParamsTest {

    @Test
    fun aFeedCardIsTrackedUnderItsScreenNameWithTheApplianceCode() {
        val event = AnalyticsEvent("Feed.Open.[applianceCode]", mapOf("source" to "feed"))
        // The screen name must be added before the code is replaced: its own placeholder is filled
        // by the later call, as "Feed.TasksReminder.DW" shows.
        event.addFeedScreenName("ApplianceTaskReminder")
        event.replaceApplianceCode("DW")

        assertEquals("Feed.Open.DW", event.name)
        assertEquals("Feed.TasksReminder.DW", event.parameters!!["screen_name"])
        assertEquals("Feed.TasksReminder.DW", event.parameters!!["screen_class"])
        // Parameters given at construction are kept.
        assertEquals("feed", event.parameters!!["source"])
    }

    @Test
    fun anUnknownFeedTypeHasAnEmptyScreenName() {
        // Null parameters still leave a map behind once a screen name is added.
        val event = AnalyticsEvent("Feed", null)
        event.addFeedScreenName("SomethingNew")
        // An unmapped feed type gives "" instead of leaving the key out.
        assertEquals("", event.parameters!!["screen_name"])
    }

    @Test
    fun aFailureReasonIsAddedOnlyWhenGiven() {
        val event = AnalyticsEvent("Load", mapOf("a" to "1"))
        // Null adds nothing and leaves the existing "a" entry untouched.
        event.addFailureReason(null)
        assertFalse(event.parameters!!.containsKey("FAILED_TO_LOAD_REASON"))
        event.addFailureReason("timeout")
        assertEquals("timeout", event.parameters!!["FAILED_TO_LOAD_REASON"])
        assertEquals("1", event.parameters!!["a"])
    }

    @Test
    fun flagsReadAsOnOrOff() {
        assertEquals("On", true.toOnOff())
        assertEquals("Off", false.toOnOff())
        // A run state that is not set reads as Off.
        assertEquals("Off", stateToText(wellbeing.RunState.NotSet))
        assertEquals("On", stateToText(wellbeing.RunState.Start))
    }
}
