package hood

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NavDriver

/**
 * The hood's own routes (app.ui.screens.RouteNavigator kinds 11-13: fan timer, light, fan speed), from
 * the app's start: signed in, with the hood open, each route shows its own screen (the hood timer's,
 * the light's, the fan speed's, the odor filter tab's and the auto breeze card's), not the hood's screen nor the
 * appliance options; the light's screen shows the
 * hood's light intensity and sends the one picked; a level chosen on the fan speed's screen reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HoodRoutesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun eachHoodRouteShowsItsOwnScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        val nav = NavDriver.navController(home)
        // The hood's light is set on the hood itself: the stand-in's socket pushes its intensity.
        cloud.server.command("appliances", "hd-1", buildJsonObject { put("lightIntensity", 70) }, "properties.reported")
        AppDriver.settle(3_000) { false }
        listOf(
            "hoodFanTimerViewRoute/hd-1" to "Timer_Fan_TurnOffIn",
            "hoodLightViewRoute/hd-1" to "Light_Intensity_Label",
            "hoodFanSpeedViewRoute/hd-1" to "Remote_FanSpeed_NoPlaceholder",
            // The odor filter tab lists the filter's modes; the auto breeze card carries its setting's name.
            "HoodEvsaTecTabViewRoute/hd-1" to "rolevalue_IsOff",
            "hoodAutoBreezeViewRoute/hd-1" to "AutoBreeze_Header",
        ).forEach { (route, text) ->
            nav.navigate(route)
            AppDriver.settle(5_000) { AppDriver.screenTexts(home).none { it.contains("GreaseFilters_Title") } && AppDriver.screenTexts(home).any { it.contains(text) } }
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains(text) })
            assertFalse("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains("GreaseFilters_Title") })
            if (route.startsWith("hoodLight")) {
                // The light screen shows the hood's light intensity (set on the hood itself, pushed above); its slider
                // sends the one picked.
                assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "70 %"))
                AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
                    .config[SemanticsActions.SetProgress].action!!.invoke(40f)
                AppDriver.settle(10_000) { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }
                assertEquals(listOf("{\"lightIntensity\":40}"), cloud.server.receivedAt("/sendCommands/hd-1").map { it.body })
            }
            if (route.startsWith("hoodFanSpeed")) {
                // The fan speed screen lists the hood's fan levels; choosing one sends it to the hood.
                AppDriver.click(home, "FanSpeed_High")
                AppDriver.settle(10_000) { cloud.server.receivedAt("/sendCommands/hd-1").size == 2 }
                assertEquals("{\"hoodFanLevel\":\"STEP_3\"}", cloud.server.receivedAt("/sendCommands/hd-1").last().body)
            }
            nav.popBackStack()
            assertTrue(AppDriver.waitForText(home, "GreaseFilters_Title"))
        }
        // A filter's row opens that filter's screen (hoodFilterViewRoute), which stays open with the filter's state.
        AppDriver.click(home, "GreaseFilters_Title")
        AppDriver.settle(4_000) { false }
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("hoodFilterViewRoute"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("General_Status_Off") &&
            AppDriver.screenTexts(home).none { it.contains("Light_Title") })
    }
}
