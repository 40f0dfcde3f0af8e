package recipe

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
 * The oven's assistant routes (app.ui11.NavScreenContent over app.feed.ui.ScreenContent), from the app's
 * start: signed in, with the oven open, the recipe optimizer's URL, settings and optimized recipe routes
 * and the food probe's protein types route each show their own screen (the import panel, the optimizer's
 * settings, the review of the optimized settings, the oven assistant's intro), the food probe's program selection
 * (its doneness levels for beef) and its running program (the probe's temperature against its target), not the
 * oven's. Assisted cooking's programs list opens a program's suggested settings, whose Start sends it to the oven. The oven panel's food probe and assisted cooking entries open the protein types and the assistant's intro.
 * The food library's route lists the content records the stand-in holds, and a tap opens the item's route.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AssistantRoutesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After
    fun stop() {
        stopKoin()
        NoInfiniteAnimations.uninstall()
    }

    @Test
    fun eachAssistantRouteShowsItsOwnScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        val nav = NavDriver.navController(home)
        // The oven's panel opens the food probe assistant (its protein types) and assisted cooking (its intro).
        AppDriver.click(home, "Oven_Function_Assistant")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "OvenAssistantIntro"))
        nav.popBackStack()
        assertTrue(AppDriver.waitForText(home, "Remote_Program_Header"))
        AppDriver.click(home, "WelveVia_ApplianceButton")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "WelveVia_Intro"))
        nav.popBackStack()
        assertTrue(AppDriver.waitForText(home, "Remote_Program_Header"))
        listOf(
            "recipeOptimizerUrlViewRoute/ov-1/SINGLE" to "ImportRecipe_Header",
            "recipeOptimizerSettingsViewRoute/ov-1/x/SINGLE" to "OptimizeSettings_Header",
            "optimizedRecipeViewRoute/ov-1/x/SINGLE" to "ReviewSettings_Header",
            "assistedFoodProbeProteinTypesViewRoute/ov-1/SINGLE" to "OvenAssistantIntro",
            "assistedFoodProbeProgramSelectionViewRoute/ov-1/SINGLE/BEEF" to "Doneness_Rare",
            "assistedFoodProbeRunningProgramViewRoute/ov-1/SINGLE" to "Oven_CalleTec_Header: 0° / 0°",
        ).forEach { (route, text) ->
            nav.navigate(route)
            AppDriver.settle(5_000) { AppDriver.screenTexts(home).any { it.contains(text) } }
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains(text) })
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") })
            nav.popBackStack()
            assertTrue(AppDriver.waitForText(home, "Remote_Program_Header"))
        }
        // Assisted cooking's programs list (the oven's program tree below TRUE_FAN, by group); a tap on a program opens its
        // suggested settings (app.composables.OvenCookingViewModel), whose Start sends the program to the oven, and the oven's
        // screen shows again.
        nav.navigate("assistedCookingV2ProgramsListViewRoute?applianceId=ov-1&cavityId=SINGLE&welveViaPath=TRUE_FAN&welveViaViewOpenedFrom=EXPANDED_VIEW")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Baguette"))
        AppDriver.click(home, "Roast beef")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Instructions_Header"))
        AppDriver.settle(5_000) { cloud.server.received.any { it.path == "/observeProgram/ov-1/ROAST_BEEF" } }
        AppDriver.click(home, "Start_Button")
        AppDriver.settle(5_000) { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertEquals("{\"program\":\"ROAST_BEEF\"}", cloud.server.receivedAt("/sendCommands/ov-1").single().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header"))
        // The food library lists the content service's records (the stand-in's "content"); a tap opens the item's route.
        nav.navigate("foodLibraryListRoute/false")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Cheese"))
        assertTrue(cloud.server.received.any { it.path.endsWith("/data/query") && it.query.orEmpty().contains("snapshot") })
        AppDriver.click(home, "Apples")
        assertTrue(nav.currentBackStackEntry?.arguments?.getString("foodLibraryItem") == "food-apples")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Cheese") } && AppDriver.waitForText(home, "Apples"))
    }
}
