package app.oven2

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/**
 * The oven, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in, opens the oven from the home and sees what it reports (its program and temperatures);
 * a target temperature out of the oven's range is refused with its message and nothing is sent;
 * the picked program with a temperature in range, a duration and a food probe temperature starts: the
 * stand-in receives them and START, and the screen shows the oven running the program; its Stop sends
 * STOPRESET. Its
 * temperatures open the oven's temperature picker, whose wheel turned a step and saved sends the new
 * target temperature, and the oven's screen shows it. Its program opens the oven's programs screen, whose pick
 * is sent and shown, and started. A program and temperature set on the oven itself, which the stand-in's socket
 * pushes, show on the open screen, with its remaining time and open door. The cavity's options (the tree's options
 * section) switch its light on, their timer card opens the oven's timer on its own screen, where an hour picked and saved
 * is sent as the oven's duration and shows on its card, and their food probe card the food probe's temperature picker.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class OvenFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun opensTheOvenAndStartsAProgram() {
        val home = AppDriver.signInAndOpenHome()
        // The home's list composes only the cards in view: the click scrolls to the oven's.
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: TRUE_FAN"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("21\u00b0 / 180\u00b0") })

        AppDriver.click(home, "GRILL")
        AppDriver.type(home, "TargetTemperature_Long_Header", "300")
        AppDriver.click(home, "Start")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "ValidationError_OvenOption"))
        assertTrue(cloud.server.receivedAt("/sendCommands/ov-1").isEmpty())

        AppDriver.type(home, "TargetTemperature_Long_Header", "200")
        // "+" on the duration (a step of the oven's 60 s) and on the food probe (its lowest, 30 \u00b0C).
        AppDriver.nodes(AppDriver.root(home)).mapNotNull { n -> n.config.getOrNull(SemanticsActions.OnClick)?.takeIf { AppDriver.texts(n) == listOf("+") } }
            .forEach { it.action!!.invoke(); AppDriver.settle(500) { false } }
        AppDriver.click(home, "Start")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Stop"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: GRILL"))
        val sent = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(sent, sent.contains("\"executeCommand\":\"START\"") && sent.contains("\"program\":\"GRILL\"") &&
            sent.contains("\"targetTemperatureC\":200") && sent.contains("\"targetDuration\":60") &&
            sent.contains("\"targetFoodProbeTemperatureC\":30"))

        // Stop sends STOPRESET, and Start is offered again.
        AppDriver.click(home, "Stop")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").size == 2 }
        assertEquals("{\"executeCommand\":\"STOPRESET\"}", cloud.server.receivedAt("/sendCommands/ov-1").last().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Start"))
    }

    @Test
    fun setsTheOvenTemperatureOnItsPicker() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        // Its temperatures open the oven's temperature picker: 30 to 230 \u00b0C in steps of 5, at 180.
        AppDriver.click(home, "21\u00b0 / 180\u00b0")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Temp_DegreesOnly 180"))
        // Save is enabled once the wheel has turned, not before (what clickLabel clicks).
        fun saveDisabled() = AppDriver.nodes(AppDriver.root(home)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Save_Button") } }.config.contains(SemanticsProperties.Disabled)
        assertTrue(saveDisabled())
        // The wheel dragged up by one and a half of its 60 dp rows (past the touch slop; it has no
        // semantics action) turns one step, to 185, which Save sends.
        val wheel = AppDriver.nodes(AppDriver.root(home)).first { AppDriver.texts(it).singleOrNull()?.contains("Temp_DegreesOnly 180") == true }.positionInWindow
        val start = SystemClock.uptimeMillis()
        val step = 90f * home.resources.displayMetrics.density
        listOf(0 to 0f, 2 to step / 4, 2 to step / 2, 2 to step * 3 / 4, 2 to step, 2 to step, 1 to step).forEachIndexed { i, (action, dy) ->
            val event = MotionEvent.obtain(start, start + i * 100L, action, wheel.x, wheel.y - dy, 0)
            home.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            AppDriver.settle(100) { false }
        }
        AppDriver.settle(1_000) { false }
        assertTrue(!saveDisabled())
        AppDriver.clickLabel(home, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertEquals("{\"targetTemperatureC\":185}", cloud.server.receivedAt("/sendCommands/ov-1").single().body)
        // The picker closes, and the oven's screen shows the temperature the oven now holds.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "21\u00b0 / 185\u00b0"))
    }

    @Test
    fun picksAnotherProgramOnItsScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        // Its program opens the oven's programs screen (those its capabilities give), where GRILL is picked and sent.
        AppDriver.click(home, "Remote_Program_Header: TRUE_FAN")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Function_Header"))
        AppDriver.click(home, "GRILL")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertEquals("{\"program\":\"GRILL\"}", cloud.server.receivedAt("/sendCommands/ov-1").single().body)
        // The oven's screen is back with the oven's new program, which Start sends.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: GRILL"))
        AppDriver.click(home, "Start")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Stop"))
        val started = cloud.server.receivedAt("/sendCommands/ov-1").last().body
        assertTrue(started, started.contains("\"program\":\"GRILL\"") && started.contains("\"executeCommand\":\"START\""))
    }

    @Test
    fun opensTheOvensTimerFromItsOptions() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        // The cavity's options (the tree's options section): its timer card, its food probe card and its light.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, "Remote_Options"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it == "Timer_Hours 1" })
        val light = AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsProperties.TestTag) == "RunningScreen Oven cavity light" }
        AppDriver.nodes(light).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        assertEquals("{\"cavityLight\":true}", cloud.server.receivedAt("/sendCommands/ov-1").single().body)
        // Its timer card (enabled: the oven's capabilities give its programs' durations) opens the oven's timer on its own screen.
        fun timer() = AppDriver.nodes(AppDriver.root(home)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).contains("Timer_Header") }
        AppDriver.settle(5_000) { SemanticsProperties.Disabled !in timer().config }
        assertTrue(AppDriver.screenTexts(home).toString(), SemanticsProperties.Disabled !in timer().config)
        timer().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Timer_OvenOff_Description"))
        // It offers the durations the oven's program allows (1 min to 23 h 59 in steps of a minute), by the hour.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Timer_Hours 23"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") })
        // An hour picked enables its Save (a button known by its label), which sends the picked duration; the oven's timer card shows it.
        AppDriver.click(home, "Timer_Hours 1")
        val save = AppDriver.nodes(AppDriver.root(home)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Save_Button") } }
        assertTrue(SemanticsProperties.Disabled !in save.config)
        AppDriver.clickLabel(home, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").size == 2 }
        assertEquals("{\"targetDuration\":3600}", cloud.server.receivedAt("/sendCommands/ov-1").last().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: TRUE_FAN"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, "Timer_Hours 1"))
    }

    @Test
    fun opensTheFoodProbesTemperaturePickerFromItsOptions() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, "Remote_Options"))
        // The card is enabled (a person can tap it): the oven has a program set.
        val probe = AppDriver.nodes(AppDriver.root(home)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).contains("Oven_CalleTec_Header") }
        assertTrue(SemanticsProperties.Disabled !in probe.config)
        probe.config[SemanticsActions.OnClick].action!!.invoke()
        // Its food probe card opens the food probe's temperature picker, which asks for the probe the oven reports not inserted.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "CalleTec_PlugIn_TopRight_Note"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Remote_Program_Header") })
    }

    @Test
    fun showsWhatTheOvenReportsOverTheSocket() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Kitchen oven")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: TRUE_FAN"))
        // The oven is set on the appliance itself: the stand-in's socket pushes its new program and temperature.
        cloud.server.command("appliances", "ov-1", buildJsonObject { put("program", "GRILL"); put("targetTemperatureC", 200)
            put("timeToEnd", 1800); put("doorState", "OPEN") }, "properties.reported")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: GRILL"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("21\u00b0 / 200\u00b0") })
        // Its remaining time and its open door.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Timer_Header: 0:30", "DoorOpen_Desc")))
        assertTrue(cloud.server.receivedAt("/sendCommands/ov-1").isEmpty())
    }
}
