package recipe

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NavDriver
import testsupport.NoInfiniteAnimations
import testsupport.TouchDriver

/**
 * The oven's assistants, from the app's start: signed in, with the oven open, the oven panel's food probe entry opens the
 * assistant's intro, whose Get started lists the protein types, and a protein its doneness levels; the recipe optimizer's
 * URL, settings and optimized recipe routes and the food probe's running program each show their own screen (the import
 * panel, the optimizer's settings, the review of the optimized settings, the probe's temperature against its target), not
 * the oven's. The panel's assisted cooking entry opens its intro, whose Get started opens the categories, a category its
 * programs list, a program its suggested settings, whose Start sends it to the oven. The food library's route lists the
 * content records the stand-in holds, and a tap opens the item's food storage article. None of these screens fails on a
 * cast on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AssistantRoutesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    /** What the app's threads let fall (the main thread's coroutines hand their failures to the default handler). */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun noInfiniteAnimations() {
        NoInfiniteAnimations.install()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            uncaught += e
            previousHandler?.uncaughtException(thread, e) ?: e.printStackTrace()
        }
    }

    @After
    fun stop() {
        stopKoin()
        NoInfiniteAnimations.uninstall()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /**
     * The food probe's doneness levels with no program chosen (no doneness level picked): the system back asks the
     * screen to save, which sends nothing to the oven and leaves the screen for the protein types, and the app does not
     * fail on the program it never chose.
     */
    @Test
    fun backOnTheDonenessLevelsWithNoProgramSendsNothing() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        AppDriver.click(home, "Oven_Function_Assistant")
        AppDriver.click(home, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "navigation_beef"))
        AppDriver.click(home, "navigation_beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Doneness_Rare"))
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(3_000) { uncaught.isNotEmpty() }
        assertTrue(uncaught.toString(), uncaught.none { it is UninitializedPropertyAccessException })
        assertTrue(cloud.server.receivedAt("/sendCommands/ov-1").isEmpty())
        // The screen is left, as its close button leaves it: back on the protein types.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "navigation_fish", 10_000))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it == "Doneness_Rare" })
    }

    /**
     * The food probe's Start: a protein, then a doneness level picks its program (the table's beef, medium, true fan) and
     * its first temperature; the system back saves them, and the program and its target food temperature reach the oven, whose
     * screen shows it then.
     */
    @Test
    fun aDonenessLevelAndBackSendThePickedProbeProgramToTheOven() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        AppDriver.click(home, "Oven_Function_Assistant")
        AppDriver.click(home, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "navigation_beef"))
        AppDriver.click(home, "navigation_beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Doneness_Medium"))
        AppDriver.click(home, "Doneness_Medium")
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(5_000) { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        val body = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(body, body.contains("BEEF_MEDIUM_TRUE_FAN") && body.contains("30"))
        // The screen is left for the save step's destination, the oven's screen, which shows the program sent.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: BEEF_MEDIUM_TRUE_FAN", 10_000))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it == "Doneness_Medium" })
    }

    /** The food storage article's tabs show their labels (its tabs' titles), drawn whole; a touch on Freezer shows its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFoodStorageTabsShowTheirLabels() {
        val home = AppDriver.signInAndOpenHome()
        NavDriver.navController(home).navigate("foodLibraryListRoute/false")
        AppDriver.click(home, "Apples")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Keep apples in the crisper drawer"))
        val label = AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Freezer") }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        assertFalse(label.boundsInWindow.toString(), layout.single().didOverflowHeight)
        TouchDriver.tap(home, "Freezer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Peel, core and slice apples before freezing.", 5_000))
    }

    @Test
    fun eachAssistantRouteShowsItsOwnScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        val nav = NavDriver.navController(home)
        // The oven's panel opens the food probe assistant: its intro's Get started lists the protein types, a protein its
        // doneness levels.
        AppDriver.click(home, "Oven_Function_Assistant")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "OvenAssistantIntro"))
        AppDriver.click(home, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "navigation_beef"))
        AppDriver.click(home, "navigation_beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Doneness_Rare"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("assistedFoodProbeProgramSelection"))
        while (nav.currentBackStackEntry?.destination?.route?.startsWith("appliance_card_expanded") == false) nav.popBackStack()
        assertTrue(AppDriver.waitForText(home, "Remote_Program_Header"))
        listOf(
            "recipeOptimizerUrlViewRoute/ov-1/SINGLE" to "ImportRecipe_Header",
            "recipeOptimizerSettingsViewRoute/ov-1/x/SINGLE" to "OptimizeSettings_Header",
            "optimizedRecipeViewRoute/ov-1/x/SINGLE" to "ReviewSettings_Header",
            "assistedFoodProbeRunningProgramViewRoute/ov-1/SINGLE" to "Oven_CalleTec_Header: 0° / 0°",
        ).forEach { (route, text) ->
            nav.navigate(route)
            AppDriver.settle(5_000) { AppDriver.screenTexts(home).any { it.contains(text) } }
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains(text) })
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") })
            nav.popBackStack()
            assertTrue(AppDriver.waitForText(home, "Remote_Program_Header"))
        }
        // Assisted cooking, by clicks from the oven's panel: the intro's Get started opens the categories (the program tree's top
        // groups); a tap on one opens its programs list (the oven's program tree below TRUE_FAN, by group); a tap on a program opens
        // its suggested settings (app.composables.OvenCookingViewModel), whose Start sends the program to the oven, and the oven's
        // screen shows again.
        AppDriver.click(home, "WelveVia_ApplianceButton")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "WelveVia_Intro"))
        AppDriver.click(home, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "True fan"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("welveViaCategories"))
        AppDriver.click(home, "True fan")
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("assistedCookingV2ProgramsList"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Baguette"))
        AppDriver.click(home, "Roast beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Instructions_Header"))
        AppDriver.settle(5_000) { cloud.server.received.any { it.path == "/observeProgram/ov-1/ROAST_BEEF" } }
        // Start is enabled as a user sees it (the oven's reported state, the program and its settings are loaded).
        fun start() = AppDriver.nodes(AppDriver.root(home)).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(it).any { text -> text.contains("Start_Button") }
        }
        AppDriver.settle(5_000) { !start().config.contains(SemanticsProperties.Disabled) }
        assertFalse(AppDriver.screenTexts(home).toString(), start().config.contains(SemanticsProperties.Disabled))
        AppDriver.click(home, "Start_Button")
        AppDriver.settle(5_000) { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertEquals("{\"program\":\"ROAST_BEEF\"}", cloud.server.receivedAt("/sendCommands/ov-1").single().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        // The food library lists the content service's records (the stand-in's "content"); a tap opens the item.
        nav.navigate("foodLibraryListRoute/false")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Cheese"))
        assertTrue(cloud.server.received.any { it.path.endsWith("/data/query") && it.query.orEmpty().contains("snapshot") })
        AppDriver.click(home, "Apples")
        assertTrue(nav.currentBackStackEntry?.arguments?.getString("foodLibraryItem") == "food-apples")
        // The item shows its food storage article: where to store it (the first tab's text and times) and how to pack it.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Keep apples in the crisper drawer, away from other produce."))
        AppDriver.settle(2_000) { AppDriver.screenTexts(home).none { it.contains("Cheese") } }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Cheese") } && AppDriver.waitForText(home, "Apples"))
        listOf("FoodStorageWhereToStore_Header", "Whole", "Time_Weeks_Interval", "FoodStorageHowToPack_Header", "LET_BREATHE").forEach { text ->
            assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains(text) })
        }
        // No screen on the way failed on a cast (the recipe optimizer's screen view, the suggested settings' combined options).
        assertTrue(uncaught.toString(), uncaught.none { it is ClassCastException })
    }
}
