package app.care

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.energy.hero.SchedulerRepository
import app.flow12.Success
import care2.DelayStartInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.TouchDriver

/**
 * The care scheduler from the app's start: a user signs in on MainActivity, opens the washer from
 * the home and its scheduler (start later). The scheduler lists the presets saved on the device and
 * loads the price tiers of the energy price zone from the cloud's stand-in; with the cheapest-energy
 * preset it shows the hour of the cheapest tier that starts within the washer's delayed start.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class CareSchedulerFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun opensTheWashersSchedulerWhichLoadsTheZonesPriceTiers() {
        // The zone's tiers from this hour on: medium, low from two hours on, medium again an hour later.
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
        cloud.server.put("priceZones", "SE3", "tiers", buildJsonArray {
            listOf("MEDIUM" to 0L, "LOW" to 2L, "MEDIUM" to 3L).forEach { (level, hours) ->
                add(buildJsonObject { put("level", level); put("startTime", hour.plus(hours, ChronoUnit.HOURS).toString()) })
            }
        })
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        AppDriver.click(home, "StartLater_Header")
        // No preset is saved yet: the scheduler's settings icon opens the preset settings (which closes
        // the scheduler's dialog), where a pick of the cheapest-energy preset saves it on the device and
        // goes back to the washer; the user opens the scheduler again.
        clickInWindows("right side icon for headline section")
        clickInWindows("Preset_Cheapest_Title")
        val saved = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java).loadPresets().presets
        assertEquals(listOf(PresetType.CHEAPEST_ENERGIE to true), saved.map { it.type to it.presetOn })
        AppDriver.click(home, "StartLater_Header")
        AppDriver.settle {
            windowTexts().contains("Preset_Cheapest_Title") &&
                KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java).tierData.value != null
        }

        // The scheduler (a dialog of the care graph): its header, the saved preset, the apply button.
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("StartLater_Header", "Preset_Cheapest_Title", "Button_Apply")))
        // The sample data gives the account's country (SE) one price zone, so the tiers are asked for
        // without a zone, with the signed-in user's token.
        val asked = cloud.server.receivedAt("/getPriceTiers")
        assertEquals(2, asked.size) // once each time the scheduler opened
        assertTrue(asked.all { it.headers["authorization"].orEmpty().startsWith("Bearer ") })
        // The program's own client decoded them: the zone's tiers in the order they start.
        val loaded = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java).tierData.value
        assertEquals(listOf("MEDIUM", "LOW", "MEDIUM"), loaded?.tiers?.map { it.level.name })

        // The cheapest start: the first low (else medium) tier of the stand-in's zone that starts
        // within the washer's delayed start (its capabilities' startTime range, from now), at its local hour.
        val shown = "%02d:00".format(cheapestStartHour())
        AppDriver.settle { windowTexts().contains(shown) }
        assertTrue(windowTexts().toString(), windowTexts().contains(shown))
    }

    /**
     * Apply sends the picked preset's start to the washer as its delayed start (startTime: the whole
     * hours from now to the cheapest tier's hour, in seconds), through the program's command client
     * (SetApplianceDelayStart); the washer's screen, opened again, shows that delayed start.
     */
    @Test
    fun appliesTheCheapestPresetsStartAsTheWashersDelayedStart() {
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
        cloud.server.put("priceZones", "SE3", "tiers", buildJsonArray {
            listOf("MEDIUM" to 0L, "LOW" to 2L, "MEDIUM" to 3L).forEach { (level, hours) ->
                add(buildJsonObject { put("level", level); put("startTime", hour.plus(hours, ChronoUnit.HOURS).toString()) })
            }
        })
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        AppDriver.click(home, "StartLater_Header")
        clickInWindows("right side icon for headline section")
        clickInWindows("Preset_Cheapest_Title")
        AppDriver.click(home, "StartLater_Header")
        val shown = "%02d:00".format(cheapestStartHour())
        AppDriver.settle { windowTexts().contains(shown) }
        clickInWindows("Preset_Cheapest_Title")
        clickInWindows("Button_Apply", enabledOnly = true)
        val delay = (cheapestStartHour() - java.time.LocalTime.now().hour + 24) % 24 * 3600
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/wm-1").isNotEmpty() }

        assertEquals(listOf("{\"startTime\":\"$delay\"}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
        // The stand-in keeps it: back on the home, the washer opened again shows it as its delayed start.
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        AppDriver.settle { AppDriver.screenTexts(home).count { it == "[$delay]" } == 2 }
        assertEquals(AppDriver.screenTexts(home).toString(), 2, AppDriver.screenTexts(home).count { it == "[$delay]" })
    }

    /**
     * The wake-up preset is ready by its own hour (saved with the preset): switched off, the scheduler
     * does not list it; switched on in the scheduler's settings, the scheduler shows its hour, and its
     * pick, applied, sends that hour as the washer's delayed start.
     */
    @Test
    fun appliesTheWakeUpPresetsHourAsTheWashersDelayedStart() {
        val wakeUpHour = (java.time.LocalTime.now().hour + 3) % 24
        val home = AppDriver.signInAndOpenHome()
        val repository = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
        assertTrue(repository.savePreset(CareSchedulerSettingsPreset(PresetType.WAKE_UP, false, kotlinx.datetime.LocalTime(wakeUpHour, 0), 0)))
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        AppDriver.click(home, "StartLater_Header")
        AppDriver.settle { windowTexts().contains("Button_Apply") }
        assertTrue(windowTexts().toString(), windowTexts().contains("Button_Apply") && "Preset_WakeUp_Title" !in windowTexts())
        clickInWindows("right side icon for headline section")
        clickInWindows("Preset_WakeUp_Title")
        assertEquals(listOf(PresetType.WAKE_UP to true), repository.loadPresets().presets.map { it.type to it.presetOn })
        AppDriver.click(home, "StartLater_Header")
        val shown = "%02d:00".format(wakeUpHour)
        AppDriver.settle { windowTexts().contains(shown) }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Preset_WakeUp_Title", shown)))
        clickInWindows("Preset_WakeUp_Title")
        clickInWindows("Button_Apply", enabledOnly = true)
        val delay = (wakeUpHour - java.time.LocalTime.now().hour + 24) % 24 * 3600
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/wm-1").isNotEmpty() }
        assertEquals(listOf("{\"startTime\":\"$delay\"}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
    }

    /** The scheduler's seven days are wider than the screen; their row scrolls to Sat, which a touch picks. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun picksSaturdayInTheScheduler() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        AppDriver.click(home, "StartLater_Header")
        AppDriver.settle { windowTexts().contains("Sat") }
        fun days() = windowRoots().flatMap { AppDriver.nodes(it) }.filter { "Sat" in AppDriver.texts(it) }
        days().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(1_000f, 0f) }
        AppDriver.settle(1_000) { false }
        TouchDriver.tapInWindows("Sat")
        assertTrue(days().any { it.config.getOrNull(SemanticsProperties.Selected) == true })
    }

    /** The delayed start (a pessimistic command) is done once the washer reports it over the socket. */
    @Test
    fun theWashersDelayedStartIsConfirmedOverTheSocket() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        // The washer's delayed start is a pessimistic command: it is done once the washer reports the
        // new start time over the socket (which the stand-in pushes after the command), not at its 20 s timeout.
        val delayStart = KoinJavaComponent.get<SetApplianceDelayStart>(SetApplianceDelayStart::class.java)
        val sent = GlobalScope.async(Dispatchers.IO) { delayStart.setDelayStart(DelayStartInput("startTime", 3600)) }
        AppDriver.settle(8_000) { sent.isCompleted }
        assertTrue(sent.isCompleted)
        assertTrue(sent.getCompleted().toString(), sent.getCompleted() is Success)
        assertEquals(listOf("{\"startTime\":\"3600\"}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
    }

    /** The open care screen follows the delayed start the washer reports over the socket. */
    @Test
    fun theOpenWashersScreenShowsTheDelayedStartTheSocketReports() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
        assertEquals(1, AppDriver.screenTexts(home).count { it == "[3600]" }) // the delayed start choice
        val delayStart = KoinJavaComponent.get<SetApplianceDelayStart>(SetApplianceDelayStart::class.java)
        val sent = GlobalScope.async(Dispatchers.IO) { delayStart.setDelayStart(DelayStartInput("startTime", 3600)) }
        AppDriver.settle(8_000) { sent.isCompleted && AppDriver.screenTexts(home).count { it == "[3600]" } == 2 }
        assertEquals(AppDriver.screenTexts(home).toString(), 2, AppDriver.screenTexts(home).count { it == "[3600]" })
    }

    /** The local hour of the first low, else medium, tier of the stand-in's zone within the washer's delayed start. */
    private fun cheapestStartHour(): Int {
        val now = Instant.now()
        val washer = cloud.server.item("appliances", "wm-1")!!
        val maxDelay = washer["capabilities"]!!.jsonObject["startTime"]!!.jsonObject["max"]!!.jsonPrimitive.content.toLong()
        val tiers = cloud.server.item("priceZones", "SE3")!!["tiers"]!!.jsonArray.map { it.jsonObject }
        fun start(tier: JsonObject) = Instant.parse(tier["startTime"]!!.jsonPrimitive.content)
        val within = tiers.filter { !start(it).isBefore(now) && start(it).isBefore(now.plusSeconds(maxDelay)) }
        val cheapest = within.firstOrNull { it["level"]!!.jsonPrimitive.content == "LOW" }
            ?: within.first { it["level"]!!.jsonPrimitive.content == "MEDIUM" }
        return start(cheapest).atZone(ZoneId.systemDefault()).hour
    }

    /** Clicks the first clickable node (an enabled one with [enabledOnly]) of the app's windows that holds [label] as a text or test tag, once one shows. */
    private fun clickInWindows(label: String, enabledOnly: Boolean = false) {
        fun clickable() = windowRoots().flatMap { AppDriver.nodes(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                !(enabledOnly && n.config.contains(SemanticsProperties.Disabled)) &&
                AppDriver.nodes(n).any { label in AppDriver.texts(it) || it.config.getOrNull(SemanticsProperties.TestTag) == label }
        }
        AppDriver.settle { clickable() != null }
        (clickable() ?: throw AssertionError("No clickable \"$label\" in ${windowTexts()}")).config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(1_500) { false }
    }

    /** Every text of the app's windows (the start options are a dialog, a window of its own). */
    private fun windowTexts(): List<String> = windowRoots().flatMap { AppDriver.texts(it) }

    /** The semantics roots of the windows that show Compose content (Robolectric keeps them in WindowManagerGlobal). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun windowRoots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = synchronized(global) { (field.get(global) as List<View>).toList() }
        fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }
        return views.mapNotNull { compose(it) }.map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }
    }
}
