package recipe

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import cloud.CloudServer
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
import testsupport.TouchDriver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * A recipe, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in, opens the oven from the home, its recipes (the recipe library), then a recipe, which
 * shows its ingredients and method; a tap on the step that holds oven settings sends them to the
 * oven: the stand-in receives the step's program, temperature and timer, and START.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class RecipeFromMainActivityTest {

    /** The sample's oven, which also offers two steam programs. */
    @get:Rule
    val cloud = CloudStandIn.json(java.io.File(CloudServer.SAMPLE).readText().replace("\"DEFROST\": {", "\"FULL_STEAM\": {}, \"LOW_STEAM\": {}, \"DEFROST\": {"))

    /** What the main thread's coroutines let fall. */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun noInfiniteAnimations() {
        NoInfiniteAnimations.install()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e; e.printStackTrace() }
    }

    @After
    fun stop() {
        stopKoin()
        NoInfiniteAnimations.uninstall()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    @Test
    fun opensARecipeAndSendsItsStepToTheOven() {
        val home = AppDriver.signInAndOpenHome()
        // The home's list composes only the cards in view: the click scrolls to the oven's.
        AppDriver.click(home, "Kitchen oven")
        AppDriver.click(home, "SteamRecipes_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Rice_Title"))

        AppDriver.click(home, "Rice_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "CookingInstruction_Rice_Steam_Header"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("Pelnotro_Water"))

        AppDriver.click(home, "CookingInstruction_Rice_Steam_Header")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(sent, sent.contains("\"program\":\"FULL_STEAM\"") && sent.contains("\"targetTemperatureC\":100") &&
            sent.contains("\"targetDuration\":1200") && sent.contains("\"executeCommand\":\"START\""))
    }

    /** A finger swipes a recipe's details down to a step (the title bar shows on the way), and a tap on the step sends it. */
    @Test
    fun aFingerScrollsARecipeDownToItsStep() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        AppDriver.click(home, "SteamRecipes_Header")
        AppDriver.click(home, "ItalianBreadsticks_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "CookInstruction_Bake_Header"))
        val height = home.window.decorView.height
        fun step() = AppDriver.nodes(AppDriver.root(home)).last { "CookInstruction_Bake_Header" in AppDriver.texts(it) }.boundsInWindow
        repeat(8) { if (step().height <= 0f || step().bottom > height) TouchDriver.swipeUp(home, height / 2f) }
        TouchDriver.tap(home, "CookInstruction_Bake_Header")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertTrue(uncaught.toString(), uncaught.isEmpty())
        assertTrue(cloud.server.receivedAt("/sendCommands/ov-1").single().body.contains("\"program\":\"LOW_STEAM\""))
    }

    /** A step whose programs the oven lacks (the oven offers no LOW_STEAM here) sends nothing and shows the code's warning. */
    @Test
    fun aStepTheOvenCannotTakeShowsItsWarning() {
        cloud.server.drop("appliances", "ov-1", "capabilities.program.values.LOW_STEAM")
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        AppDriver.click(home, "SteamRecipes_Header")
        AppDriver.click(home, "ItalianBreadsticks_Title")
        AppDriver.click(home, "CookInstruction_Bake_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Send command failed.", 5_000))
        assertTrue(cloud.server.receivedAt("/sendCommands/ov-1").isEmpty())
    }

    /** A step that lists several programs sends the one the oven offers (LOW_STEAM, its second). */
    @Test
    fun aStepSendsTheProgramTheOvenOffers() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        AppDriver.click(home, "SteamRecipes_Header")
        AppDriver.click(home, "ItalianBreadsticks_Title")
        AppDriver.click(home, "CookInstruction_Bake_Header")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(sent, sent.contains("\"program\":\"LOW_STEAM\"") && sent.contains("\"targetTemperatureC\":180"))
    }

    /**
     * The recipe optimizer, with its toggle (FeatureFlag.FLAG_OVEN_RECIPE_OPTIMIZER_FEATURE) on in the stand-in's
     * configuration: the oven's cavity offers it (OvenExpandedViewModel's isRecipeOptimizerSupported), and a tap opens
     * the optimizer's import screen for the oven's cavity, not the oven's screen.
     */
    @Test
    fun theOvenOffersTheRecipeOptimizerWhereItsToggleIsOn() {
        optimizerOn()
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ImportRecipe_Header"))
        AppDriver.click(home, "ImportRecipe_Header")
        val nav = NavDriver.navController(home)
        AppDriver.settle(5_000) { AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") } }
        assertEquals("recipeOptimizerUrlViewRoute/{applianceId}/{cavityId}", nav.currentBackStackEntry?.destination?.route)
        assertEquals("ov-1", nav.currentBackStackEntry?.arguments?.getString("applianceId"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") })
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("ImportRecipe_Header") })

        // Import fetches the recipe at the typed address and goes on to its settings.
        cloud.server.keep("PUT", "/fetchRecipe/ov-1", null, Json.parseToJsonElement("""{"mode":"BAKE","durations":[30],"temperatures":[180]}"""))
        AppDriver.type(home, "RecipeLink_Label", "https://example.com/bread")
        AppDriver.click(home, "ImportRecipe_Button")
        AppDriver.settle { nav.currentBackStackEntry?.destination?.route?.startsWith("recipeOptimizerSettings") == true }
        assertEquals("https://example.com/bread", cloud.server.receivedAt("/fetchRecipe/ov-1").first().query?.substringAfter("url=")?.let { java.net.URLDecoder.decode(it, "UTF-8") })
        assertEquals("recipeOptimizerSettingsViewRoute/{applianceId}/{recipeOptimizerUrl}/{cavityId}", nav.currentBackStackEntry?.destination?.route)
        assertTrue(uncaught.toString(), uncaught.isEmpty())
    }

    /** After Import the optimizer's settings show the fetched recipe's program, temperature and duration, and Continue sends them. */
    @Test
    fun theOptimizerShowsTheImportedSettingsAndContinueSendsThem() {
        optimizerOn()
        cloud.server.keep("PUT", "/fetchRecipe/ov-1", null, Json.parseToJsonElement("""{"mode":"BAKE","durations":[30],"temperatures":[200]}"""))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        AppDriver.click(home, "ImportRecipe_Header")
        AppDriver.type(home, "RecipeLink_Label", "https://example.com/bread")
        AppDriver.click(home, "ImportRecipe_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Temp_DegreesOnly 200", 10_000))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("[BAKE]", "Time_Minutes_Short 30")))
        AppDriver.nodes(AppDriver.root(home)).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f) }
        AppDriver.settle(500) { false }
        val optimize = AppDriver.nodes(AppDriver.root(home)).last { "Optimize_Button" in AppDriver.texts(it) }.boundsInWindow
        val drawn = AppDriver.nodes(AppDriver.root(home)).last { "Time_Minutes_Short 30" in AppDriver.texts(it) }.boundsInWindow
        assertTrue("the duration is drawn at $drawn, above the buttons at $optimize", drawn.height > 0 && drawn.bottom <= optimize.top)
        TouchDriver.tap(home, "ContinueWithout_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").size >= 3 }
        assertEquals(listOf("""{"program":"BAKE"}""", """{"targetTemperatureC":200}""", """{"targetDuration":1800}"""),
            cloud.server.receivedAt("/sendCommands/ov-1").map { it.body })
        assertTrue(uncaught.toString(), uncaught.isEmpty())
    }

    /** The recipe optimizer's toggle (FeatureFlag.FLAG_OVEN_RECIPE_OPTIMIZER_FEATURE) on in the stand-in's configuration. */
    private fun optimizerOn() {
        val config = cloud.server.kept(CONFIG)!!.jsonObject
        val flags = JsonObject(config["f"]!!.jsonObject + ("taste_240614_OvenRecipeOptimizerSupported_temp" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
        cloud.server.keep("PUT", CONFIG, null, JsonObject(config + ("f" to flags)))
    }

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"
    }
}
