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
 * feed V2 flag on, so the bottom bar's Feed tab goes to feedV2ViewRoute, whose content
 * (NavGraphLambda kind 4) draws the feed V2 screen with its section loader.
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
        // The store's start action, on which the feed's handler reads the feed V2 toggle (FeedEffectHandler:
        // StartAction); nothing of this build's start sends it.
        GlobalContext.get().get<FlowViewModel>().dispatch(app.setup2.StartAction)
        AppDriver.settle { state().feedState.isFeedV2FlagEnabled }
        assertTrue(state().feedState.isFeedV2FlagEnabled)
        AppDriver.click(home, "Home_Feed")
        // The route's screen (the feed V2 screen, its section loader from Koin) replaced the home's list.
        AppDriver.settle { AppDriver.screenTexts(home).none { it.contains("Dishwasher") } }
        assertEquals("feedV2ViewRoute", navController(home).currentDestination?.route)
        assertFalse(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("Dishwasher") })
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

        fun withFeedV2Flag(): JsonObject {
            val sample = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject
            val paths = sample["paths"]!!.jsonObject
            val config = paths[CONFIG]!!.jsonObject
            val flags = JsonObject(config["f"]!!.jsonObject + ("wb_240613_feed_v2" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
            return JsonObject(sample + ("paths" to JsonObject(paths + (CONFIG to JsonObject(config + ("f" to flags))))))
        }
    }
}
