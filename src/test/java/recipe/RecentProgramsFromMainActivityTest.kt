package recipe

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NavDriver
import testsupport.NoInfiniteAnimations

/**
 * Assisted cooking's loaded settings (the recent programs), from the app's start, with the oven's recently used
 * dishes toggle on: a program started through assisted cooking (the categories, a category's programs, the program's
 * suggested settings, Start) becomes the oven's recent program (GET .../recent-programs); the categories show it
 * again, a tap opens its suggested settings and Start sends it to the oven once more.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class RecentProgramsFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.json(withRecentlyUsedDishes().toString())

    @Before
    fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After
    fun stop() {
        stopKoin()
        NoInfiniteAnimations.uninstall()
    }

    @Test
    fun startsARecentProgramAgain() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        val nav = NavDriver.navController(home)
        AppDriver.click(home, "WelveVia_ApplianceButton")
        AppDriver.click(home, "GetStarted_Button")
        AppDriver.click(home, "True fan")
        AppDriver.click(home, "Roast beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Instructions_Header"))
        AppDriver.click(home, "Start_Button")
        AppDriver.settle(5_000) { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        // Again into assisted cooking: the categories show the program that the oven ran, and a tap starts it again.
        AppDriver.click(home, "WelveVia_ApplianceButton")
        if (AppDriver.waitForText(home, "GetStarted_Button", 3_000)) AppDriver.click(home, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ROAST_BEEF"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("welveViaCategories"))
        assertTrue(cloud.server.received.any { it.path == "/assisted-cooking/api/v1/appliances/ov-1/recent-programs" })
        AppDriver.click(home, "ROAST_BEEF")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Instructions_Header"))
        assertEquals("RECENTLY_USED", nav.currentBackStackEntry?.arguments?.getString("welveViaViewOpenedFrom"))
        AppDriver.click(home, "Start_Button")
        AppDriver.settle(5_000) { cloud.server.receivedAt("/sendCommands/ov-1").size == 2 }
        assertEquals(List(2) { "{\"program\":\"ROAST_BEEF\"}" }, cloud.server.receivedAt("/sendCommands/ov-1").map { it.body })
    }

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"

        /** The sample data with the oven's recently used dishes toggle (FeatureFlag.FLAG_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES) on. */
        fun withRecentlyUsedDishes(): JsonObject {
            val sample = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject
            val paths = sample["paths"]!!.jsonObject
            val config = paths[CONFIG]!!.jsonObject
            val flags = JsonObject(config["f"]!!.jsonObject + ("taste_240930_WelveViaRecentlyUsedDishes" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
            return JsonObject(sample + ("paths" to JsonObject(paths + (CONFIG to JsonObject(config + ("f" to flags))))))
        }
    }
}
