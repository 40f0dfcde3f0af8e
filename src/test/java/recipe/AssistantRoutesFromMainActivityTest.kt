package recipe

import org.junit.After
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
 * oven's. The oven panel's food probe and assisted cooking entries open the protein types and the assistant's intro.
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
    }
}
