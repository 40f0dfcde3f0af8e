package app.care

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.energy.hero.SchedulerRepository
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType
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
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The care scheduler from the app's start: a user signs in on MainActivity, opens the washer from
 * the home and its scheduler (start later). The scheduler lists the presets saved on the device and
 * loads the price tiers of the energy price zone from the cloud's stand-in.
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
        val home = AppDriver.signInAndOpenHome()
        // The cheapest-energy preset, as its preset screen saves it on the device.
        KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
            .savePreset(CareSchedulerSettingsPreset(PresetType.CHEAPEST_ENERGIE, true, null, 0))
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "StartLater_Header"))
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
        assertEquals(1, asked.size)
        assertTrue(asked.single().headers["authorization"].orEmpty().startsWith("Bearer "))
        // The program's own client decoded them: the zone's tiers in the order they start.
        val loaded = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java).tierData.value
        assertEquals(listOf("MEDIUM", "LOW", "MEDIUM"), loaded?.tiers?.map { it.level.name })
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
