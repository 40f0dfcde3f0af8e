package app.feed3

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The home feed, from MainActivity: the stand-in holds one feed item about the sample's oven; once
 * the account's details are loaded (its country), the feed is fetched through the feed service
 * (app.feed3.FeedEffects) and the Feed tab of the home's bottom bar shows the item; a tap on it
 * opens its expanded view.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FeedFromMainActivityTest {

    private val feed = """{"feedItemResponseDetailDTOs":[{"id":"feed-1","type":"ApplianceRegistry",
        "timestamp":"2026-12-15T08:00:00Z","data":{"applianceCode":"ov-1"}}]}"""

    @get:Rule val cloud = CloudStandIn.json(
        JsonObject(sample + ("paths" to JsonObject(sample["paths"]!!.jsonObject + ("/feed/api/v3.1/feeds" to Json.parseToJsonElement(feed))))).toString(),
    )

    @After fun stop() { stopKoin() }

    @Test
    fun theFeedTabShowsTheStandInsItems() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.scrollToText(home, "Kitchen oven"))
        // Signed in, the app has loaded the account's details (its country), and the feed is asked for.
        AppDriver.settle { (GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState).feedState.feedFetched }

        AppDriver.click(home, "Home_Feed")
        // The item's card shows its header; the home's list is gone.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Feed_RegisterAppliance_Header"))
        assertFalse(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("Dishwasher"))
        // The feed is asked for once the account's details are loaded and again with each appliance list.
        val asked = cloud.server.receivedAt("/feed/api/v3.1/feeds").last()
        assertTrue(asked.query.orEmpty(), asked.query.orEmpty().contains("countryCode="))
        // A tap on the item opens its expanded view (feedExtended/{correlationId}): its title and description.
        AppDriver.click(home, "Feed_RegisterAppliance_Header")
        AppDriver.settle { AppDriver.screenTexts(home).contains("Feed_Register_Body") }
        assertEquals(listOf("Feed_RegisterAppliance_Header", "Feed_Register_Body"), AppDriver.screenTexts(home))
    }

    @Test
    fun aRowShowsItsItemsTexts() {
        val home = AppDriver.signInAndOpenHome()
        val store = GlobalContext.get().get<FlowViewModel>()
        AppDriver.settle { (store.stateFlow.value as AppState).feedState.feedFetched }
        AppDriver.click(home, "Home_Feed")
        // The row draws what its item says (its header, title, description and time), not only the appliance's name.
        val card = (store.stateFlow.value as AppState).feedState.feedItems.let { it.recentItems + it.olderItems }.single().details
        val texts = listOf(card.cardHeaderText, card.cardTitle, card.cardDescription, card.cardRelativeTimeAbbreviated)
        AppDriver.settle { AppDriver.screenTexts(home).containsAll(texts) }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(texts))
    }

    /**
     * An item a month and three hours old: its age counts the month's days (FeedTimeFormatter), so its card
     * shows days, not hours.
     */
    @Test
    fun aMonthOldItemsCardShowsItsAgeInDays() {
        val created = java.time.ZonedDateTime.now().minusMonths(1).minusHours(3).toInstant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        cloud.server.keep("PUT", "/feed/api/v3.1/feeds", null, Json.parseToJsonElement(feed.replace("2026-12-15T08:00:00Z", "$created")))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.settle { (GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState).feedState.feedFetched }
        AppDriver.click(home, "Home_Feed")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Feed_RegisterAppliance_Header"))
        val texts = AppDriver.screenTexts(home)
        assertTrue(texts.toString(), texts.contains("Feed_Status_Days"))
        assertFalse(texts.toString(), texts.contains("Feed_Status_Hours"))
    }

    private companion object {
        val sample: JsonObject by lazy { Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject }
    }
}
