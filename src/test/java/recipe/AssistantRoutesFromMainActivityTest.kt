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
 * settings, the review of the optimized settings, the oven assistant's intro), not the oven's.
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
        listOf(
            "recipeOptimizerUrlViewRoute/ov-1/SINGLE" to "ImportRecipe_Header",
            "recipeOptimizerSettingsViewRoute/ov-1/x/SINGLE" to "OptimizeSettings_Header",
            "optimizedRecipeViewRoute/ov-1/x/SINGLE" to "ReviewSettings_Header",
            "assistedFoodProbeProteinTypesViewRoute/ov-1/SINGLE" to "OvenAssistantIntro",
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
