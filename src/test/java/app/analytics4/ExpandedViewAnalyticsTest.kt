/*
 * Builds a FeedItem whose card content is blank except for its title and checks that the
 * screen_view event made from it is named "Feed". A test key store is installed before each test,
 * and Koin is stopped after it so that its context does not carry over.
 */
package app.analytics4

import app.feed12.FeedContent
import app.feed12.FeedItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The screen_view event of the feed's analytics, built from a feed item. */
@RunWith(RobolectricTestRunner::class)
class ExpandedViewAnalyticsTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theFeedsScreenViewIsNamedAfterTheFeed() {
        val content = FeedContent(cardIcon = "", cardTitle = "Title", cardHeaderText = "", cardDescription = "",
            cardRelativeTimeAbbreviated = "", cardRelativeTimeReadable = "", createdAtUTC = "")
        val item = FeedItem("f1", "Tip", null, content, "Hob", "pnc1", null, null, null, "1", "")
        val event = ExpandedViewAnalytics(item).buildScreenViewEvent()
        assertEquals("Feed", event.params!!["screen_name"])
    }
}
