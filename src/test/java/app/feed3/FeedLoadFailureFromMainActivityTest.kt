package app.feed3

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.account2.LoadAccountPreferences
import app.viewmodel2.FlowViewModel
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations

/**
 * A failed feed load, from MainActivity: the stand-in holds no feed (the feed call gets the API's
 * 404), so the Feed tab shows the feed client's message in its snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FeedLoadFailureFromMainActivityTest {

    @get:Rule val cloud = CloudStandIn.sample()

    @Before fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun aFailedLoadShowsTheFeedClientsMessage() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Feed")
        // The feed asked for at sign-in failed before the tab was open; the account's details loaded again
        // (what the account screen sends when it opens) ask for it while the tab shows.
        GlobalContext.get().get<FlowViewModel>().dispatch(LoadAccountPreferences(false))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Could not get feed items"))
        assertTrue(cloud.server.receivedAt("/feed/api/v3.1/feeds").isNotEmpty())
        // The failed load ends the feed's loading: no progress indicator stands in for the list.
        fun loading() = AppDriver.nodes(AppDriver.root(home)).any { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo) }
        AppDriver.settle { !loading() }
        assertTrue(AppDriver.screenTexts(home).toString(), !loading())
    }

    @Test
    fun openingTheTabLoadsTheFeedAndShowsAFailure() {
        cloud.server.keep("PUT", FEEDS, null, kotlinx.serialization.json.Json.parseToJsonElement("""{"feedItemResponseDetailDTOs":[]}"""))
        val home = AppDriver.signInAndOpenHome()
        val store = GlobalContext.get().get<FlowViewModel>()
        // Signed in, the feed is loaded with the account's details and with each of the two appliance list loads.
        AppDriver.settle { (store.stateFlow.value as app.care.debugmenu.AppState).feedState.feedFetched && cloud.server.receivedAt(FEEDS).size >= 3 }
        // Then the feed fails at the stand-in; opening the tab asks for it again (FeedReload).
        cloud.server.keep("DELETE", FEEDS, null, null)
        val asked = cloud.server.receivedAt(FEEDS).size
        AppDriver.click(home, "Home_Feed")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Could not get feed items"))
        assertTrue(cloud.server.receivedAt(FEEDS).size > asked)
    }

    private companion object { const val FEEDS = "/feed/api/v3.1/feeds" }
}
