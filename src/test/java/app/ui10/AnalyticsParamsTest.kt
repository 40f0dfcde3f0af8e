package app.ui10

import app.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsParamsTest {
    @Test
    fun feedScreenNameTakesTheApplianceCodeInNameKeysAndValues() {
        val event = AnalyticsEvent("Feed_Open_[applianceCode]", mapOf("kind_[applianceCode]" to "x"))
        event.addFeedScreenName("ApplianceTaskReminder")
        event.replaceApplianceCode("WM")

        assertEquals("Feed_Open_WM", event.name)
        assertEquals(
            mapOf(
                "kind_WM" to "x",
                "screen_name" to "Feed.TasksReminder.WM",
                "screen_class" to "Feed.TasksReminder.WM",
            ),
            event.parameters,
        )

        val unknown = AnalyticsEvent("Feed", null)
        unknown.addFeedScreenName("NoSuchFeed")
        assertEquals(mapOf("screen_name" to "", "screen_class" to ""), unknown.parameters)
    }
}
