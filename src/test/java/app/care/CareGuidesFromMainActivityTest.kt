package app.care

import android.app.Activity
import app.energy.hero.SchedulerRepository
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testsupport.NavDriver

/**
 * The care graph's guide and how-it-works routes, from the app's start, signed in with the washer
 * open: "CarePagerGuideView/{guideType}" shows the guide's pages as the program's guide loader gives
 * them, and "CareSchedulerHowItWorksView" the tree's how-it-works screen. No button of this build
 * opens them (the callers that the code gives them are built by no file), so the test moves there
 * with the app's navigation controller.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class CareGuidesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun theGuideRouteShowsTheDrainFilterGuidesSteps() {
        val washer = open("Washer")
        NavDriver.navController(washer).navigate("CarePagerGuideView/CLEAN_THE_DRAIN_FILTER")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Feed_DrainFilter_3Title"))
        // Its three pages: each page's step indicator, title and steps.
        val texts = AppDriver.screenTexts(washer)
        assertTrue(texts.toString(), texts.containsAll(listOf("Feed_DrainFilter_1Title", "Feed_DrainFilter_2Title")))
        assertTrue(texts.toString(), listOf("1Body", "2Body", "3Body").all { body -> texts.any { it.contains("Feed_DrainFilter_$body") } })
        assertTrue(texts.toString(), texts.any { it.startsWith("Steps_Indicator 3 3") })
        assertFalse(texts.toString(), texts.contains("CarePagerGuideView"))
    }

    @Test
    fun theHowItWorksRouteShowsTheSchedulersHowItWorksScreen() {
        val washer = open("Washer")
        NavDriver.navController(washer).navigate("CareSchedulerHowItWorksView?from=MEATBALL_MENU")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "HowitWorks_Title"))
    }

    @Test
    fun thePresetsListRouteListsTheSavedPresets() {
        val washer = open("Washer")
        val saved = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
            .savePreset(CareSchedulerSettingsPreset(type = PresetType.WAKE_UP, presetOn = true, order = 0))
        assertTrue(saved)
        NavDriver.navController(washer).navigate("careSchedulerPresetsListView")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Preset_WakeUp_Title"))
        assertFalse(AppDriver.screenTexts(washer).toString(), AppDriver.screenTexts(washer).contains("PresetsListScreen"))
    }

    @Test
    fun theWakeUpPresetRouteShowsThePresetAndSavesItOn() {
        val washer = open("Washer")
        NavDriver.navController(washer).navigate("careSchedulerReadyWhenIWakeUpPresetView?from=SCHEDULER_PRESET_ON_TAP")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Preset_WakeUp_Title"))
        AppDriver.click(washer, "Preset_WakeUp_Title")
        val repository = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
        AppDriver.settle { repository.loadPresets().presets.isNotEmpty() }
        assertEquals(listOf(PresetType.WAKE_UP to true), repository.loadPresets().presets.map { it.type to it.presetOn })
    }

    private fun open(name: String): Activity {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, name))
        AppDriver.click(home, name)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "[START]"))
        return home
    }
}
