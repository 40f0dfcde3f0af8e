package app.feed3

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations

/**
 * The feed V2 route, from MainActivity: the toggle service (the stand-in's config file) turns the
 * feed V2 flag on (read on the store's start action, which the landing screen's start-up step
 * sends), so once the account's details are loaded the feed V2 is loaded from the stand-in (its
 * layouts and items: feed.layout.FeedLayoutRepository), and the bottom bar's Feed tab goes to
 * feedV2ViewRoute, whose content (NavGraphLambda kind 4) draws the feed V2 screen with the item's
 * card (its headline: the layout's text key with the item's value); a tap on the card opens the
 * item's expanded view (feedV2ExpandedViewRoute) with its extended view's body.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FeedV2FromMainActivityTest {

    @get:Rule val cloud = CloudStandIn.json(withFeedV2Flag().toString())

    @Before fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun theFeedTabShowsTheFeedV2Screen() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(state().feedState.isFeedV2FlagEnabled)
        AppDriver.settle { state().feedV2State.feedItems.recentItems.isNotEmpty() }
        AppDriver.click(home, "Home_Feed")
        // The route's screen (the feed V2 screen, its section loader from Koin) replaced the home's list
        // and shows the stand-in's item: its headline (its text key: the key table is a missing data file).
        AppDriver.settle { AppDriver.screenTexts(home).any { it.contains(HEADLINE) } }
        assertEquals("feedV2ViewRoute", navController(home).currentDestination?.route)
        val texts = AppDriver.screenTexts(home)
        assertFalse(texts.toString(), texts.any { it.contains("Dishwasher") })
        assertTrue(texts.toString(), texts.any { it.contains(HEADLINE) })
        assertTrue(cloud.server.receivedAt(FEEDS).isNotEmpty())
        assertTrue(cloud.server.receivedAt(LAYOUTS).isNotEmpty())
        // A tap on the card opens the item's expanded view (feedV2ExpandedViewRoute): its extended view's body.
        AppDriver.click(home, HEADLINE)
        AppDriver.settle { AppDriver.screenTexts(home).any { it.contains(BODY) } }
        assertEquals("feedV2ExpandedViewRoute/{feedItemId}", navController(home).currentDestination?.route)
        assertEquals("feedv2-1", navController(home).currentBackStackEntry?.arguments?.getString("feedItemId"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains(BODY) })
    }

    @Test
    fun theExpandedViewShowsABodysBullets() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.settle { state().feedV2State.feedItems.recentItems.isNotEmpty() }
        AppDriver.click(home, "Home_Feed")
        AppDriver.settle { AppDriver.screenTexts(home).any { it.contains(HEADLINE) } }
        AppDriver.click(home, HEADLINE)
        // The extended view's second body (app.feed6.TextPayloadMapper): its text (the key's, with the item's
        // steps) up to the first bullet marker, then one bullet row per marker.
        AppDriver.settle { AppDriver.screenTexts(home).contains("Let it dry") }
        val texts = AppDriver.screenTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf(BULLETS_BODY, "Rinse the filter", "Let it dry")))
        assertFalse(texts.toString(), texts.any { it.contains("BULLET") })
    }

    private fun navController(screen: android.app.Activity): androidx.navigation.NavController {
        val registry = (screen as androidx.activity.ComponentActivity).lifecycle as androidx.lifecycle.LifecycleRegistry
        val map = androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        return map.mapNotNull { (it as Map.Entry<*, *>).key }.flatMap { observer ->
            observer.javaClass.declaredFields.map { f -> f.isAccessible = true; f.get(observer) }
        }.filterIsInstance<androidx.navigation.NavController>().first { it.graph.findNode("feedV2ViewRoute") != null }
    }

    private fun state() = GlobalContext.get().get<FlowViewModel>().stateFlow.value as AppState

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"
        const val FEEDS = "/feed/api/v4/feeds"
        const val LAYOUTS = "/feed/api/v1/feed/layouts"
        const val HEADLINE = "FeedV2_FilterReminder_Headline"
        const val BODY = "FeedV2_FilterReminder_Body"
        const val BULLETS_BODY = "Feed_AzulFilters_Body"

        /**
         * One item of type FilterReminder (an hour old) and its layout: a card with a headline, an extended view with a
         * body and a body whose text (a key with one value: the item's steps) holds two bullets.
         */
        fun feedV2(): Map<String, kotlinx.serialization.json.JsonElement> {
            val created = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).minusHours(1).withNano(0)
            val items = """{"feedV2ItemResponseDetailDTOs":[{"id":"feedv2-1","applianceId":"oven-1","feedType":"FilterReminder",
                "createdAtUTC":"$created","data":{"version":"1","values":{"applianceName":"Oven","steps":"{{BULLET:1}Rinse the filter{{BULLET:2}Let it dry"}}}]}"""
            val text = """{"Type":"TranslatableText","Name":"headline","Index":0,"Data":{"StringKey":"$HEADLINE",
                "DataMapping":[{"NameInTranslatableText":"name","NameInData":"applianceName"}]}}"""
            val view = """{"Macrocomponents":[{"Type":"headline","ComponentVersion":"1","Index":0,"Payloads":[$text]}]}"""
            val body = text.replace(HEADLINE, BODY).replace("headline", "body")
            val bullets = """{"Type":"TranslatableText","Name":"body","Index":0,"Data":{"StringKey":"$BULLETS_BODY",
                "DataMapping":[{"NameInTranslatableText":"steps","NameInData":"steps"}]}}"""
            val extended = """{"Macrocomponents":[{"Type":"body","ComponentVersion":"1","Index":0,"Payloads":[$body]},
                {"Type":"body","ComponentVersion":"1","Index":1,"Payloads":[$bullets]}]}"""
            val layouts = """{"crc32Hash":"h1","layouts":[{"FeedType":"FilterReminder","DataVersion":"1","CardView":$view,"ExtendedView":$extended}]}"""
            return mapOf(FEEDS to Json.parseToJsonElement(items), LAYOUTS to Json.parseToJsonElement(layouts))
        }

        fun withFeedV2Flag(): JsonObject {
            val sample = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject
            val paths = sample["paths"]!!.jsonObject
            val config = paths[CONFIG]!!.jsonObject
            val flags = JsonObject(config["f"]!!.jsonObject + ("wb_240613_feed_v2" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
            return JsonObject(sample + ("paths" to JsonObject(paths + feedV2() + (CONFIG to JsonObject(config + ("f" to flags))))))
        }
    }
}
