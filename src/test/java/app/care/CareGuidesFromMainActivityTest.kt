/*
 * Drives the app from sign-in to an appliance's screen, then into care-graph routes, and checks
 * the texts each screen shows. Each test reaches an appliance through open(). From there it either
 * navigates the activity's navigation controller straight to a route string or clicks menu rows.
 * Preset tests read and write through the SchedulerRepository that Koin holds, so they must run
 * while that container is alive. Every assertion passes the current screen texts as its message,
 * so a failure shows what was on screen.
 */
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

    /**
     * Stops the Koin container the app started, so the next test's app start does not find the
     * previous container still running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theGuideRouteShowsTheDrainFilterGuidesSteps() {
        val washer = open("Washer")
        // CLEAN_THE_DRAIN_FILTER fills the {guideType} path segment; the guide is pushed on top of
        // the washer's screen.
        NavDriver.navController(washer).navigate("CarePagerGuideView/CLEAN_THE_DRAIN_FILTER")
        // Waits for the third page's title before reading texts, so the pages are composed when
        // the next checks run.
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Feed_DrainFilter_3Title"))
        // Its three pages: each page's step indicator, title and steps.
        val texts = AppDriver.screenTexts(washer)
        assertTrue(texts.toString(), texts.containsAll(listOf("Feed_DrainFilter_1Title", "Feed_DrainFilter_2Title")))
        // Body texts are matched by substring, so a node whose text holds the key alongside other
        // text still passes.
        assertTrue(texts.toString(), listOf("1Body", "2Body", "3Body").all { body -> texts.any { it.contains("Feed_DrainFilter_$body") } })
        // Matched by prefix, so any text after "Steps_Indicator 3 3" is accepted.
        assertTrue(texts.toString(), texts.any { it.startsWith("Steps_Indicator 3 3") })
        // The route's own name as a screen text fails the test, so the route must resolve to the
        // guide screen rather than to one that only shows its name.
        assertFalse(texts.toString(), texts.contains("CarePagerGuideView"))
    }

    @Test
    fun theHowItWorksRouteShowsTheSchedulersHowItWorksScreen() {
        val washer = open("Washer")
        // from=MEATBALL_MENU goes in as a query argument; only the screen's title is checked.
        NavDriver.navController(washer).navigate("CareSchedulerHowItWorksView?from=MEATBALL_MENU")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "HowitWorks_Title"))
    }

    @Test
    fun thePresetsListRouteListsTheSavedPresets() {
        val washer = open("Washer")
        // The preset is saved before navigating, so the list screen finds it already stored when
        // it loads.
        val saved = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
            .savePreset(CareSchedulerSettingsPreset(type = PresetType.WAKE_UP, presetOn = true, order = 0))
        // savePreset reports success as a Boolean; a false here stops the test before the list is
        // opened.
        assertTrue(saved)
        NavDriver.navController(washer).navigate("careSchedulerPresetsListView")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Preset_WakeUp_Title"))
        assertFalse(AppDriver.screenTexts(washer).toString(), AppDriver.screenTexts(washer).contains("PresetsListScreen"))
    }

    @Test
    fun theWakeUpPresetRouteShowsThePresetAndSavesItOn() {
        val washer = open("Washer")
        // Opens the wake-up preset screen directly, with SCHEDULER_PRESET_ON_TAP as its source
        // argument.
        NavDriver.navController(washer).navigate("careSchedulerReadyWhenIWakeUpPresetView?from=SCHEDULER_PRESET_ON_TAP")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Preset_WakeUp_Title"))
        // Tapping the title is what saves the preset as on.
        AppDriver.click(washer, "Preset_WakeUp_Title")
        val repository = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
        // The save is not done when the click returns, so the test waits until the repository
        // lists a preset before comparing.
        AppDriver.settle { repository.loadPresets().presets.isNotEmpty() }
        // Exactly one preset, WAKE_UP and on; a second or duplicated save would fail this list
        // equality.
        assertEquals(listOf(PresetType.WAKE_UP to true), repository.loadPresets().presets.map { it.type to it.presetOn })
    }

    /**
     * The washer's menu (the tree's appliance menu) offers its delayed start's scheduler settings
     * (WelveMexBuilder's SchedulerSettings row): the row opens the care graph's scheduler settings,
     * whose preset, tapped, is saved on.
     */
    @Test
    fun theMenusSchedulerRowOpensTheSchedulerSettingsAndSavesAPreset() {
        val washer = open("Washer")
        // Opens the appliance menu through its "[Settings]" text.
        AppDriver.click(washer, "[Settings]")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "StartLater_Header"))
        // The scheduler settings row is found by its "StartLater_Header" text.
        AppDriver.click(washer, "StartLater_Header")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Preset_WakeUp_Title"))
        AppDriver.click(washer, "Preset_WakeUp_Title")
        val repository = KoinJavaComponent.get<SchedulerRepository>(SchedulerRepository::class.java)
        // As in the route test, the repository is read only once it lists a preset, because the
        // tap saves in the background.
        AppDriver.settle { repository.loadPresets().presets.isNotEmpty() }
        assertEquals(listOf(PresetType.WAKE_UP to true), repository.loadPresets().presets.map { it.type to it.presetOn })
    }

    /**
     * The washer's menu's maintenance guide row opens the tree's guide list with the washer's guides
     * (the drum's and the drain filter's); the drain filter's opens its guide's pages.
     */
    @Test
    fun theMenusMaintenanceGuideRowListsTheWashersGuidesAndOpensOne() {
        val washer = open("Washer")
        AppDriver.click(washer, "[Settings]")
        // Waits for the maintenance guide row to show before clicking it.
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "[ShowCareMaintenanceGuide]"))
        AppDriver.click(washer, "[ShowCareMaintenanceGuide]")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Feed_CleanDrainFilter_Title"))
        // Read without waiting, since the drum's guide appears in the same list as the drain
        // filter's.
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.screenTexts(washer).contains("Care_CleanDrum_Title"))
        AppDriver.click(washer, "Feed_CleanDrainFilter_Title")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Feed_DrainFilter_3Title"))
        (washer as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The back press just before returns from the drain filter's pages to the guide list,
        // where the drum's guide is then opened.
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Care_CleanDrum_Title"))
        AppDriver.click(washer, "Care_CleanDrum_Title")
        // Waits for the last step, then checks the title, intro and first step on the same screen.
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Maintenance_CleanDrum_Howto_Step3"))
        val drum = AppDriver.screenTexts(washer)
        assertTrue(drum.toString(), drum.containsAll(listOf("Care_CleanDrum_Title", "Maintenance_CleanDrum_Howto_Intro", "Maintenance_CleanDrum_Howto_Step1")))
    }

    @Test
    fun theDishwashersMaintenanceGuideRowListsItsGuidesAndOpensOne() {
        val dishwasher = open("Dishwasher")
        AppDriver.click(dishwasher, "[Settings]")
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "[ShowCareMaintenanceGuide]"))
        AppDriver.click(dishwasher, "[ShowCareMaintenanceGuide]")
        // The dishwasher's list is checked by three titles: the machine clean one is waited for,
        // and salt and rinse aid are then read at once.
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "Program_Care_MachineClean_Title"))
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.screenTexts(dishwasher).containsAll(listOf("Feed_AddSalt_Header", "Feed_RinseAid_Title")))
        AppDriver.click(dishwasher, "Feed_RinseAid_Title")
        // The rinse-aid guide counts as opened once its fourth body text shows.
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "Feed_RinseAid_Body_4"))
    }

    /** "fendeTorView?source=..." shows the tree's tablet counter screen (FendeTorSection) with its save button. */
    @Test
    fun theFendeTorRouteShowsTheTreesTabletCounter() {
        val dishwasher = open("Dishwasher")
        // source=MeatballMenu goes in as a query argument.
        NavDriver.navController(dishwasher).navigate("fendeTorView?source=MeatballMenu")
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "TabletsLeft_Title"))
        val texts = AppDriver.screenTexts(dishwasher)
        // The counter screen must show both its title and its save button.
        assertTrue(texts.toString(), texts.containsAll(listOf("FendeTor_Title", "Save_Button")))
        assertFalse(texts.toString(), texts.contains("FendeTorView"))
    }

    /** "careHistoryView" shows the tree's appliance history screen (RemoteHistoryScreens.ApplianceHistoryScreen). */
    @Test
    fun theCareHistoryRouteShowsTheTreesHistoryScreen() {
        val washer = open("Washer")
        // Only the history title is checked, along with the absence of the route's screen name.
        NavDriver.navController(washer).navigate("careHistoryView")
        assertTrue(AppDriver.screenTexts(washer).toString(), AppDriver.waitForText(washer, "Remote_History_Title"))
        assertFalse(AppDriver.screenTexts(washer).toString(), AppDriver.screenTexts(washer).contains("CareHistoryView"))
    }

    /** The program assistant's intro and step routes show the tree's assistant screen (SettingsSection.NavigationHost). */
    @Test
    fun theProgramAssistantRoutesShowTheTreesAssistant() {
        val dishwasher = open("Dishwasher")
        // The intro route and the step route are shown in turn on the same controller. Both are
        // checked by "Button_Apply" and by their screen names staying absent.
        NavDriver.navController(dishwasher).navigate("ToProgramAssistantIntro")
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "Button_Apply"))
        assertFalse(AppDriver.screenTexts(dishwasher).toString(), AppDriver.screenTexts(dishwasher).contains("ProgramAssistantIntroScreen"))
        // The step route carries isEntryPoint=true and parameterType=TEMPERATURE as query
        // arguments.
        NavDriver.navController(dishwasher).navigate("ToProgramAssistantStep?isEntryPoint=true&parameterType=TEMPERATURE")
        assertTrue(AppDriver.screenTexts(dishwasher).toString(), AppDriver.waitForText(dishwasher, "Button_Apply"))
        assertFalse(AppDriver.screenTexts(dishwasher).toString(), AppDriver.screenTexts(dishwasher).contains("ProgramAssistantStepScreen"))
    }

    /**
     * The pelrovo routes show the tree's screens: the tank (compartment) settings screen (its
     * settings button), the disabled screen (how to turn pelrovo on) and the guide (how the dose is
     * calculated).
     */
    @Test
    fun thePelrovoRoutesShowTheTreesScreens() {
        val washer = open("Washer")
        // Each triple is a route, a text its screen must show, and the screen name that must not
        // show. RIGHT fills the compartment route's path segment.
        for ((route, text, frame) in listOf(
            Triple("ToPelrovoCompartmentScreen/RIGHT", "Settings_Header", "PelroVoCompartmentScreen"),
            Triple("ToPelrovoDisabledScreen", "TurnOnPelrovo_Intro", "PelroVoDisabledScreen"),
            Triple("ToPelrovoGuideScreen", "Pelrovo_HowCalculated_Intro", "PelroVoGuideScreen"),
        )) {
            NavDriver.navController(washer).navigate(route)
            // The route is prefixed to the failure message, so a failure names the route whose
            // text never showed.
            assertTrue(route + AppDriver.screenTexts(washer), AppDriver.waitForText(washer, text))
            assertFalse(AppDriver.screenTexts(washer).toString(), AppDriver.screenTexts(washer).contains(frame))
        }
    }

    /**
     * Signs in, opens the named appliance from the home, and returns the activity; the appliance
     * screen is shown in that same activity, so callers use it for both navigation and text
     * checks.
     */
    private fun open(name: String): Activity {
        val home = AppDriver.signInAndOpenHome()
        // The && short-circuits, so scrolling to the appliance's name happens only once the home
        // title shows; either step failing fails the test.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, name))
        AppDriver.click(home, name)
        // "[START]" showing marks the appliance screen as up before any test navigates from it.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "[START]"))
        return home
    }
}
