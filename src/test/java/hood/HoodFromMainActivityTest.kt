package hood

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The hood, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in, opens the hood from the home and sees its fan, light and filters (their state); switching the fan on
 * and setting its speed to 3 sends the fan levels to the stand-in, and the screen shows speed 3; switching the
 * light on sends its full intensity.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HoodFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheFanSpeed() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        // Its odor and grease filters' state: the indications and hours the stand-in holds.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("OdourFilters_Title", "false \u00b7 120 h", "OFF \u00b7 30 h")))

        // The fan's switch, on the fan's card.
        val card = AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_") }
        AppDriver.nodes(card).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The hood now runs its fan at the first step (speed 1).
        AppDriver.settle { AppDriver.screenTexts(home).contains("1") }

        AppDriver.click(home, "Remote_FanSpeed_NoPlaceholder")
        AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(3f)
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 2 }

        assertEquals(
            listOf("{\"hoodFanLevel\":\"STEP_1\"}", "{\"hoodFanLevel\":\"STEP_3\"}"),
            cloud.server.receivedAt("/sendCommands/hd-1").map { it.body },
        )
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_FanSpeed_NoPlaceholder"))
        AppDriver.settle { AppDriver.screenTexts(home).contains("3") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("3"))

        // The light's switch, on the light's card: the hood's light goes on at full intensity.
        val light = AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_Light_Title") }
        AppDriver.nodes(light).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 3 }
        assertEquals("{\"lightIntensity\":100}", cloud.server.receivedAt("/sendCommands/hd-1").last().body)
    }

    /**
     * The fan's timer on its own screen: with the fan on, a click on the timer card opens the route
     * "hoodFanTimerViewRoute/hd-1" (app.ui.screens.RouteNavigator kind 12), whose wheels start from
     * the hood's timer as the stand-in holds it (none set: its first time, 0 h 5 min); the set
     * button sends targetDuration 300 seconds to the stand-in (app.fan.TimerSync) and the screen
     * closes on the hood's.
     */
    @Test
    fun setsTheFanTimerOnItsScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        val card = AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_") }
        AppDriver.nodes(card).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }

        AppDriver.click(home, "Timer_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Timer_Fan_TurnOffIn"))
        AppDriver.settle { AppDriver.screenTexts(home).contains("Save_Button") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("0", "5", "Save_Button")))
        AppDriver.click(home, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 2 }

        assertEquals("{\"targetDuration\":300}", cloud.server.receivedAt("/sendCommands/hd-1").last().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
    }

    /**
     * The hood's fan set on the hood itself (the stand-in's reported hoodFanLevel becomes STEP_3, pushed over its
     * socket): the open hood screen turns its fan speed from "OFF" to "3" (app.appliance32.ApplianceSocketUpdates,
     * hood.state.HoodStateMapper.withLines), with nothing sent to the stand-in.
     */
    @Test
    fun showsTheFanLevelPushedOverTheSocket() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "OFF"))

        cloud.server.command("appliances", "hd-1", buildJsonObject { put("hoodFanLevel", "STEP_3") }, "properties.reported")
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "3"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it == "OFF" })
        assertTrue(cloud.server.received.none { it.method != "GET" && it.path.contains("hd-1") })
    }

    /**
     * The same after the hood's filter screen: its odor filter opens that screen, back returns to the hood's, and a fan level
     * pushed over the socket still shows (app.recipe2.HoodApplianceManager reads the store's hood and no longer writes its
     * own copy back over it, which the state mapper then left alone).
     */
    @Test
    fun showsTheFanLevelPushedOverTheSocketAfterTheFilterScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        AppDriver.click(home, "OdourFilters_Title")
        AppDriver.settle { AppDriver.screenTexts(home).contains("General_Status_Off") }
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title", 10_000))
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "OFF"))

        cloud.server.command("appliances", "hd-1", buildJsonObject { put("hoodFanLevel", "STEP_3") }, "properties.reported")
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "3"))
    }

    /**
     * The grease filter's screen, opened from the hood's: it shows the filter's title, the hood's name and its filter's
     * indication ("OFF": General_Status_Off) as the stand-in holds them (app.dispatch.filterRefresh reads the hood that the
     * hood flow emits as a Success); its reset sends the cleared indication to the stand-in and the screen closes.
     */
    @Test
    fun resetsTheGreaseFilterOnItsScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        AppDriver.click(home, "GreaseFilters_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ResetFilters_Singular_Header"))
        AppDriver.settle { AppDriver.screenTexts(home).none { it == "OdourFilters_Title" } }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("GreaseFilters_Title", "Cooker hood", "General_Status_Off")))

        AppDriver.click(home, "ResetFilters_Singular_Header")
        AppDriver.click(home, "ResetFilters_Singular_CTA")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }
        assertEquals(listOf("{\"hoodFilterGreaseIndication\":\"FALSE\"}"), cloud.server.receivedAt("/sendCommands/hd-1").map { it.body })
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "OdourFilters_Title"))
    }

    /**
     * The grease filter's reset after the fan's timer screen: with the fan on, the timer screen is opened and left;
     * the fan switched off (the stand-in pushes "OFF" over its socket), the filter screen's reset goes through (the hood
     * manager's cached hood, which the filter screen reads, follows the socket; it kept the fan on, and the turn-off dialog came back).
     */
    @Test
    fun resetsTheGreaseFilterAfterTheTimerScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        fun fanSwitch() = AppDriver.nodes(AppDriver.nodes(AppDriver.root(home))
            .first { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").contains("tagSliderToggle_") })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        fanSwitch()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }
        AppDriver.click(home, "Timer_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Timer_Fan_TurnOffIn"))
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title", 10_000))
        fanSwitch()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 2 }
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "OFF"))

        AppDriver.click(home, "GreaseFilters_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ResetFilters_Singular_Header"))
        AppDriver.click(home, "ResetFilters_Singular_Header")
        AppDriver.click(home, "ResetFilters_Singular_CTA")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hd-1").size >= 3 }
        assertEquals(listOf("{\"hoodFanLevel\":\"STEP_1\"}", "{\"hoodFanLevel\":\"OFF\"}", "{\"hoodFilterGreaseIndication\":\"FALSE\"}"),
            cloud.server.receivedAt("/sendCommands/hd-1").map { it.body })
    }
}
