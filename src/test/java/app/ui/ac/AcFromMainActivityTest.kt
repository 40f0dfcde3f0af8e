package app.ui.ac

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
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
 * The air conditioner, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user signs in, opens the air
 * conditioner from the home and sees its target temperature (22 °C); "+" sends 23 °C to the stand-in and the
 * screen shows it; a change that the stand-in's socket pushes (25 °C) shows too. The power row switches it on
 * (the stand-in receives the run command, the row shows on, and still on when the air conditioner is opened
 * again); the control sheet lists the modes, fan speeds and timer lengths of its capabilities, and a pick of
 * each reaches the stand-in (the sheet then goes back to the home, the control's own way out).
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AcFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheTargetTemperature() {
        val screen = RemoteDriver.openAppliance("Air conditioner")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "22 °C"))

        RemoteDriver.clickTag(screen, "TargetTemperature +")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("ac-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("ac-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("\"targetTemperatureC\":23"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "23 °C"))

        // The air conditioner reports a change of its own: the stand-in's socket pushes it, the screen shows it.
        cloud.server.command("appliances", "ac-1", buildJsonObject { put("targetTemperatureC", 25.0) }, "properties.reported")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "25 °C"))
    }

    @Test
    fun switchesOnAndPicksModeFanSpeedAndTimer() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("ac-1") }
        val screen = RemoteDriver.openAppliance("Air conditioner")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_Off"))

        AppDriver.click(screen, "General_Off")
        AppDriver.settle { sent().isNotEmpty() }
        assertEquals(sent().map { "${it.path} ${it.body}" }.toString(), 1, sent().size)
        assertTrue(sent().single().body, sent().single().body.contains("\"executeCommand\":\"RUNNING\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On", 10_000))

        // The sheet opens on the modes; each pick goes back to the home, where the air conditioner opens again.
        RemoteDriver.clickInWindows("DRY")
        AppDriver.settle { sent().size > 1 }
        assertTrue(sent().last().body, sent().last().body.contains("\"mode\":\"DRY\""))

        AppDriver.click(screen, "Air conditioner")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "DRY"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On", 2_000))
        AppDriver.click(screen, "FanSpeed")
        RemoteDriver.clickInWindows("high")
        AppDriver.settle { sent().size > 2 }
        assertTrue(sent().last().body, sent().last().body.contains("\"fanSpeedSetting\":\"high\""))

        AppDriver.click(screen, "Air conditioner")
        AppDriver.click(screen, "Timer")
        RemoteDriver.clickInWindows("1h")
        AppDriver.settle { sent().size > 3 }
        assertTrue(sent().last().body, sent().last().body.contains("Time\":3600"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Home_Tasks", 10_000))
    }

    /**
     * The drain information of the dry mode: an air conditioner whose model drains in dry mode (the
     * stand-in's ac-1 made a STROMBOLI); the first pick of DRY sends the mode and opens the mode's drain step
     * (acDrainInfoDetailsView, "DryMode_Drain_Header"), and records the dry mode as used
     * (wellbeingAcState); back from it, the sheet's second pick of DRY sends the mode and goes back to the home only.
     */
    @Test
    fun opensTheDryModesDrainInformationOnce() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("ac-1") }
        val info = cloud.server.item("appliances", "ac-1")!!["info"]!!.jsonObject
        cloud.server.put("appliances", "ac-1", "info", JsonObject(info + ("model" to JsonPrimitive("STROMBOLI"))))
        val screen = RemoteDriver.openAppliance("Air conditioner")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_Off"))

        RemoteDriver.clickInWindows("DRY")
        AppDriver.settle { sent().isNotEmpty() }
        assertTrue(sent().last().body, sent().last().body.contains("\"mode\":\"DRY\""))
        AppDriver.settle(10_000) { "DryMode_Drain_Header" in RemoteDriver.windowTexts() }
        assertTrue(RemoteDriver.windowTexts().toString(), "DryMode_Drain_Header" in RemoteDriver.windowTexts())

        // Back from the drain information to the air conditioner's sheet: DRY again only sends the mode.
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(10_000) { "DryMode_Drain_Header" !in RemoteDriver.windowTexts() }
        RemoteDriver.clickInWindows("DRY", topmost = true)
        AppDriver.settle { sent().size > 1 }
        assertEquals(sent().map { it.body }.toString(), 2, sent().size)
        assertTrue(sent().last().body, sent().last().body.contains("\"mode\":\"DRY\""))
        AppDriver.settle(10_000) { "Home_Tasks" in RemoteDriver.windowTexts() }
        assertTrue(RemoteDriver.windowTexts().toString(), "Home_Tasks" in RemoteDriver.windowTexts())
        assertTrue(RemoteDriver.windowTexts().toString(), RemoteDriver.windowTexts().none { it.contains("DryMode_Drain_Header") })
    }

    /**
     * The control sheet's close action (its scrim, "Close sheet") takes the sheet and its window away, so the screen
     * under it is free; a row of the screen (FanSpeed) opens the sheet again on that row's tab.
     */
    @Test
    fun closesTheSheetAndOpensItAgainFromARow() {
        val screen = RemoteDriver.openAppliance("Air conditioner")
        AppDriver.settle(10_000) { "DRY" in RemoteDriver.windowTexts() }
        assertTrue(RemoteDriver.windowTexts().toString(), "DRY" in RemoteDriver.windowTexts())

        // The sheet's scrim has a description, not a text.
        RemoteDriver.windowRoots().flatMap { AppDriver.nodes(it) }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            "Close sheet" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(10_000) { "DRY" !in RemoteDriver.windowTexts() }
        assertTrue(RemoteDriver.windowTexts().toString(), "DRY" !in RemoteDriver.windowTexts() && "FanSpeed" in AppDriver.screenTexts(screen))

        AppDriver.click(screen, "FanSpeed")
        AppDriver.settle(10_000) { "high" in RemoteDriver.windowTexts() }
        assertTrue(RemoteDriver.windowTexts().toString(), "high" in RemoteDriver.windowTexts())
    }
}
