package app.care

import albevex.ApplianceHandlers
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.socket2.MetricsEntity
import app.viewmodel2.FlowViewModel
import kotlinx.serialization.json.buildJsonObject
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
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver
import testsupport.TouchDriver

/**
 * The robot vacuum from the app's start: a user signs in on MainActivity and opens the robot of the
 * stand-in's sample data from the home; its screen (the tree's robot expanded view) shows the robot's
 * name and the battery level that the stand-in holds. While the robot reports that it cleans, the
 * screen offers pause and send-home; each goes through the store's robot middleware
 * (app.appliance32.WellbeingRvcMiddleware, CleaningCommandHandler) to the stand-in's command route,
 * and what the robot then reports shows.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class RobotFromMainActivityTest {
    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * The robot reports [status] (its cleaning status): the stand-in keeps it, and the app's copy of the
     * robot takes it through the robot's own state mapper (app.ac.VacuumStateUpdater, `withLines`), as a
     * socket step hands a report to the store. (The app's socket step, app.appliance32.ApplianceSocketUpdates,
     * follows only air conditioners and fridges now, and the robot's own socket reader is not in the build.)
     */
    private fun robotReports(status: String) {
        cloud.server.command("appliances", "rvc-1", buildJsonObject { put("cleaningStatus", status) }, "properties.reported")
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val current = (store.getState() as AppState).applianceListState.findAppliance("rvc-1")!!
        val metric = MetricsEntity("cleaningStatus", status, kotlinx.datetime.LocalDateTime(2026, 1, 1, 12, 0))
        store.dispatch(UpdateApplianceFromModel(ApplianceHandlers.resolveHandler(current.type).withLines(current, arrayListOf(metric), null)!!))
    }

    private fun operationsSent() = cloud.server.receivedAt("/sendCommand/rvc-1").map {
        it.json!!.jsonObject["operation"]!!.jsonPrimitive.content
    }

    /** An idle robot that reports no error shows none (its status card's message is no robot error). */
    @Test
    fun anIdleRobotShowsNoError() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        robotReports("idle")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        AppDriver.settle(2_000) { false }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { "RobotError" in it })
    }

    @Test
    fun pausesTheRobotAndSendsItHome() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        // batteryStatus 6 of the sample robot.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Robot vacuum", "6%")))

        robotReports("inProgress")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Pause"))
        AppDriver.click(home, "Remote_Pause")
        AppDriver.settle { operationsSent().isNotEmpty() }
        assertEquals(listOf("Pause"), operationsSent())
        assertEquals("Pause", reported()["operation"])

        robotReports("paused")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Resume"))
        AppDriver.click(home, "Cancel_Button")
        AppDriver.settle { operationsSent().size == 2 }
        assertEquals(listOf("Pause", "Home"), operationsSent())
        assertEquals("Home", reported()["operation"])
    }

    /**
     * Start: the robot's app storage at the stand-in says that its first-cleaning flow was shown, so the
     * app (which reads the storage once the user is signed in, app.settings.commands.StorageMiddleware)
     * sends the start itself: Remote_Start -> operation Play at the stand-in.
     */
    @Test
    fun startsACleaningAndShowsItsHistory() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        cloud.server.put("appliances", "rvc-1", "appStorage", buildJsonObject {
            put("pncId", "rvc-1")
            put("appStorageData", buildJsonObject { put("keyValueBoolPairs", buildJsonObject { put("robot_first_cleaning_flow_shown", true) }) })
        })
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Robot vacuum"))
        AppDriver.settle { storedFlags().isNotEmpty() }
        assertEquals(mapOf("robot_first_cleaning_flow_shown" to true), storedFlags())
        AppDriver.click(home, "Robot vacuum")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        // Its cleaning history, loaded with the list (GET /fetchHistory/rvc-1): the stand-in's one cleaning (h-1, 32.5).
        AppDriver.settle { robotHistory() != null }
        val history = robotHistory()!!
        assertEquals(listOf(32.5), history.history.map { it.getAmount() })
        val entry = app.screens2.RobotHistoryEntry(history.history.single(), kotlinx.datetime.TimeZone.currentSystemDefault())
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, entry.title))
        assertTrue(cloud.server.receivedAt("/fetchHistory/rvc-1").isNotEmpty())
        AppDriver.click(home, "Remote_Start")
        AppDriver.settle { operationsSent().isNotEmpty() }
        assertEquals(listOf("Play"), operationsSent())
        assertEquals("Play", reported()["operation"])
    }

    /**
     * A first start: the robot's app storage holds no first-cleaning flag, so Remote_Start opens the
     * first-cleaning flow (rvcFirstCleaningViewRoute); its start goes through the store's robot
     * middleware (PlayCommandHandler) to the stand-in's command route.
     */
    @Test
    fun firstStartGoesThroughTheFirstCleaningFlow() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        AppDriver.click(home, "Remote_Start")
        // The first cleaning flow (MapCreationDialog): explore (map the home) or start cleaning.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "CreateMap_StartCleaning_Button"))
        assertTrue(operationsCalls().isEmpty())
        AppDriver.click(home, "CreateMap_StartCleaning_Button")
        AppDriver.settle { operationsCalls().isNotEmpty() }
        // A Pure i9's start through the general command: its cleaning strategy (MidasCleaningStrategy kind 1) sends the
        // command with no fields set.
        assertEquals(1, operationsCalls().size)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
    }

    /**
     * The first cleaning flow's explore (map the home): its button sends the robot's explore command
     * (app.appliance32.SendExploreCommand) through the store's robot middleware (SendExploreCommandHandler) to the
     * stand-in's command route, whose robot then holds it; the flow closes on the robot's screen.
     */
    @Test
    fun exploresTheHomeFromTheFirstCleaningFlow() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        AppDriver.click(home, "Remote_Start")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "CreateMap_Explore_Button"))
        AppDriver.click(home, "CreateMap_Explore_Button")
        AppDriver.settle { operationsCalls().isNotEmpty() }
        assertEquals(listOf("startExploreClean"), operationsCalls().map { it.json!!.jsonObject["action"]!!.jsonPrimitive.content })
        assertEquals("startExploreClean", reported()["action"])
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        assertTrue(AppDriver.screenTexts(home).toString(), "CreateMap_Explore_Button" !in AppDriver.screenTexts(home))
    }

    /**
     * The robot's cleaning settings: under its status card the robot's screen lists the tree's mode
     * list (app.cleaning.ui.RobotModeList: for the sample Pure i9, with no mop and no cleaning settings, its
     * cleaning mode, suction and passes). A tap on the cleaning mode (Remote_Mode_Title) opens its picker in
     * the screen's clean sheet (CleanSheetContent), which offers the modes that need no mop, with the note
     * Note_AttachMop. Picking Vacuum goes through the store's robot middleware (SetCleaningType ->
     * PreferenceUpdateCoroutine) to the stand-in: PUT /sendSettingsCommand/rvc-1
     * {"type": "setPreferences", "cleaningType": "vacuum"}, which the robot's reported state then holds.
     * (A Pure i9's suction goes by the value it takes, app.appliance32 strategyFor; its passes picker
     * offers cleaning everywhere, app.cleaning.ui passOptions.)
     */
    @Test
    fun picksTheCleaningModeInTheModeList() {
        fun settingsSent() = cloud.server.receivedAt("/sendSettingsCommand/rvc-1").map { call ->
            call.json!!.jsonObject.mapValues { it.value.jsonPrimitive.content }
        }
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Remote_Mode_Title", "Vacuum_Header", "Passes_Title")))
        AppDriver.click(home, "Remote_Mode_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "Vacuum"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("Note_AttachMop"))
        assertTrue(settingsSent().isEmpty())
        RemoteDriver.clickInWindows("Vacuum")
        AppDriver.settle { settingsSent().isNotEmpty() }
        assertEquals(listOf(mapOf("type" to "setPreferences", "cleaningType" to "vacuum")), settingsSent())
        assertEquals("vacuum", reported()["cleaningType"])
    }

    /**
     * After the pick the mode list's mode row shows the picked mode: the robot's cleaning settings, which its
     * mapper fills (app.ac.Composer, RobotReports.settings), take the new mode as the command goes out. Once the
     * home loads the list again, the robot read again keeps it (app.core2.ApplianceReducer, Composer.withCharge).
     */
    @Test
    fun showsThePickedCleaningMode() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        // The mode row (app.ui11.ModeSelector): its title over the mode it shows.
        fun modeRow() = AppDriver.nodes(AppDriver.root(home)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .map { AppDriver.texts(it) }.firstOrNull { it.firstOrNull() == "Remote_Mode_Title" && it.size == 2 }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Mode_Title"))
        assertEquals("", modeRow()?.last())
        AppDriver.click(home, "Remote_Mode_Title")
        RemoteDriver.clickInWindows("Vacuum")
        // The row names the mode by its label key (app.ui11 CleaningModeTexts: "Vacuum", the key's text in the key table).
        AppDriver.settle { modeRow()?.last().orEmpty().contains("Vacuum") }
        assertEquals("Vacuum", modeRow()?.last())
        // The robot read again: back on the home (which loads the list again from the stand-in) and open again.
        reopenAfterReload(home)
        AppDriver.settle { modeRow() != null }
        assertEquals("Vacuum", modeRow()?.last())
    }

    /** Back to the home, whose return loads the appliances again from the stand-in, then the robot again. */
    private fun reopenAfterReload(home: android.app.Activity) {
        val loads = cloud.server.receivedAt("/appliance/api/v2/appliances").size
        repeat(3) {
            if ("Home_Home" !in AppDriver.screenTexts(home)) (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            AppDriver.settle(2_000) { "Home_Home" in AppDriver.screenTexts(home) }
        }
        AppDriver.settle { cloud.server.receivedAt("/appliance/api/v2/appliances").size > loads }
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").size > loads)
        AppDriver.settle { AppDriver.scrollToText(home, "Robot vacuum") }
        AppDriver.click(home, "Robot vacuum")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Mode_Title"))
    }

    /**
     * The suction row shows the robot's suction as the stand-in holds it: the sample Pure i9's power mode 1
     * (its suction level Quiet, app.ac.VacuumStateUpdater). A pick in the row's picker sends its value
     * (PUT /setVaccumMode/rvc-1 {"suction": "power", "powerMode": 3}: the Pure i9's level of that name), and
     * the row shows it (the robot's vacuum mode of that name, cleaning.VacuumMode), also once read again.
     */
    @Test
    fun picksTheSuction() {
        fun suctionSent() = cloud.server.receivedAt("/setVaccumMode/rvc-1").map { call ->
            call.json!!.jsonObject.mapValues { it.value.jsonPrimitive.content }
        }
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        // The suction row (app.ui11 ModeSummaryRow: its title over the power's label key).
        fun suctionRow() = AppDriver.nodes(AppDriver.root(home)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .map { AppDriver.texts(it) }.firstOrNull { it.firstOrNull() == "Vacuum_Header" }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Vacuum_Header"))
        assertEquals(listOf("Vacuum_Header", "Quiet"), suctionRow())
        AppDriver.click(home, "Vacuum_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), RemoteDriver.waitForExactText(home, "Power"))
        RemoteDriver.clickInWindows("Power")
        AppDriver.settle { suctionSent().isNotEmpty() }
        assertEquals(listOf(mapOf("suction" to "power", "powerMode" to "3")), suctionSent())
        assertEquals("3", reported()["powerMode"])
        AppDriver.settle { suctionRow()?.lastOrNull() == "Power" }
        assertEquals(listOf("Vacuum_Header", "Power"), suctionRow())
        reopenAfterReload(home)
        AppDriver.settle { suctionRow()?.lastOrNull() == "Power" }
        assertEquals(listOf("Vacuum_Header", "Power"), suctionRow())
    }

    /**
     * The robot's maps: the maps section's header (Remote_Maps_Header, open while the robot does not
     * clean) opens the robot's maps list (rvcMapsListViewRoute -> app.screens2.ScreenHelpers.MapsScreen), which
     * reads the robot as app.robot.RobotAppliance. The sample Pure i9 holds no map groups, so the list has its
     * title and no map rows (no active-map label).
     */
    @Test
    fun opensTheMapsList() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Maps_Header"))
        AppDriver.click(home, "Remote_Maps_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MenuItem_Maps"))
        assertTrue(AppDriver.screenTexts(home).toString(), "Remote_Maps_Header" !in AppDriver.screenTexts(home))
        assertTrue(AppDriver.screenTexts(home).toString(), "[Maps_Active_Label]" !in AppDriver.screenTexts(home))
    }

    /**
     * The robot's stored maps: with its history the app reads the robot's maps (GET
     * /fetchMemoryMaps/rvc-1, app.appliance32 historyLoaded). The robot's screen lists them in its maps
     * section, and its maps list (Remote_Maps_Header) shows each, the one the robot uses marked active.
     */
    @Test
    fun listsTheRobotsStoredMaps() {
        cloud.server.put("appliances", "rvc-1", "memoryMaps", kotlinx.serialization.json.Json.parseToJsonElement(
            "[{\"mapId\":1,\"mapName\":\"Ground floor\",\"currentMap\":true},{\"mapId\":2,\"mapName\":\"Upstairs\",\"currentMap\":false}]"))
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Maps_Header"))
        AppDriver.settle { AppDriver.scrollToText(home, "Upstairs") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Ground floor", "Upstairs")))
        assertTrue(cloud.server.receivedAt("/fetchMemoryMaps/rvc-1").isNotEmpty())
        AppDriver.click(home, "Remote_Maps_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MenuItem_Maps"))
        // Each map's row: its name, the active-map label (app.screens2 ActiveMapLabel) on the one the robot uses.
        val texts = AppDriver.screenTexts(home)
        assertEquals(texts.toString(), listOf("Ground floor", "[Maps_Active_Label]", "Upstairs"),
            texts.subList(texts.indexOf("Ground floor"), texts.indexOf("Upstairs") + 1))
    }

    /**
     * The map editor: a stored map's row in the robot's maps list opens its editor
     * (rvcEditMapViewRoute, app.ui10 MapEditScreen over the store's robot as app.ui10 editableRobot
     * gives it), which shows the map's name; its name row opens the map's renaming (rvcEditMapNameViewRoute,
     * app.ui10 MapRenameScreen over the robot as app.ui10 mapCapable gives it): the name to edit and Save.
     */
    @Test
    fun opensAStoredMapsEditorAndItsRenaming() {
        cloud.server.put("appliances", "rvc-1", "memoryMaps", kotlinx.serialization.json.Json.parseToJsonElement(
            "[{\"mapId\":1,\"mapName\":\"Ground floor\",\"currentMap\":true}]"))
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Maps_Header"))
        AppDriver.settle { "Ground floor" in AppDriver.screenTexts(home) }
        AppDriver.click(home, "Remote_Maps_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MenuItem_Maps"))
        AppDriver.click(home, "Ground floor")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Maps_EditMap_Title"))
        assertTrue(AppDriver.screenTexts(home).toString(), "Ground floor" in AppDriver.screenTexts(home))
        AppDriver.click(home, "Ground floor")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "RenameMap_Header"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Ground floor", "Save_Button")))
    }

    /**
     * A map whose name holds a space and a slash: its row in the robot screen's maps section
     * (RobotScreens MapsSection -> CleaningCommandHandler.openMap) opens that map's editor, which shows its name.
     */
    @Test
    fun aMapRowOfTheRobotsScreenOpensTheEditorOfAMapNamedWithASlash() {
        cloud.server.put("appliances", "rvc-1", "memoryMaps", kotlinx.serialization.json.Json.parseToJsonElement(
            "[{\"mapId\":1,\"mapName\":\"Ground floor/A\",\"currentMap\":true}]"))
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Maps_Header"))
        AppDriver.settle { "Ground floor/A" in AppDriver.screenTexts(home) }
        // The maps section lies below the host's screen: a finger swipe up brings the map's row into view.
        val height = home.window.decorView.height
        fun row() = AppDriver.nodes(AppDriver.root(home)).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && "Ground floor/A" in AppDriver.texts(it) }?.boundsInWindow
        repeat(6) { if (row().let { it == null || it.height <= 0f || it.bottom > height }) TouchDriver.swipeUp(home, height / 2f) }
        TouchDriver.tap(home, "Ground floor/A")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Maps_EditMap_Title"))
        assertTrue(AppDriver.screenTexts(home).toString(), "Ground floor/A" in AppDriver.screenTexts(home))
    }

    /**
     * A map's rename: the renaming screen makes its map the editor's selected map (LoadMapAction), and
     * Save goes through the robot middleware's map editing (app.map.cleaning.CleanCommandHandler) to the stand-in
     * (PUT /sendCommand/rvc-1 {"mapCommand": "setMapName", ...}); the robot's maps are read again and its
     * maps list shows the new name.
     */
    @Test
    fun renamesAStoredMap() {
        cloud.server.put("appliances", "rvc-1", "memoryMaps", kotlinx.serialization.json.Json.parseToJsonElement(
            "[{\"mapId\":1,\"mapName\":\"Ground floor\",\"currentMap\":true}]"))
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        AppDriver.settle { "Ground floor" in AppDriver.screenTexts(home) }
        AppDriver.click(home, "Remote_Maps_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MenuItem_Maps"))
        AppDriver.click(home, "Ground floor")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Maps_EditMap_Title"))
        AppDriver.click(home, "Ground floor")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "RenameMap_Header"))
        AppDriver.type(home, "Ground floor", "Kitchen")
        AppDriver.click(home, "Save_Button")
        fun renames() = operationsCalls().map { it.json!!.jsonObject.mapValues { e -> e.value.jsonPrimitive.content } }
        AppDriver.settle { renames().isNotEmpty() }
        assertEquals(listOf(mapOf("mapCommand" to "setMapName", "mapId" to "1", "mapName" to "Kitchen")), renames())
        // Saved, the screen leaves for the robot's maps list (ComposeDestinations route 19's callback), read again.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MenuItem_Maps"))
        AppDriver.settle { "Kitchen" in AppDriver.screenTexts(home) }
        assertTrue(AppDriver.screenTexts(home).toString(), "Kitchen" in AppDriver.screenTexts(home))
        assertTrue(AppDriver.screenTexts(home).toString(), "Ground floor" !in AppDriver.screenTexts(home))
    }

    /**
     * A cleaning of the robot's history: its row on the robot's screen opens the cleaning's
     * screen (rvcI9HistoryDetailedView/h-1/rvc-1, the tree's app.ui10.ScreenHelpers HistoryCleaningScreen),
     * which finds the stand-in's cleaning (h-1, loaded with GET /fetchHistory/rvc-1) in the store's robot and
     * shows its day as its title; back leaves it for the robot's screen.
     */
    @Test
    fun opensACleaningOfTheHistory() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        AppDriver.settle { robotHistory() != null }
        val cleaning = robotHistory()!!.history.single()
        val row = app.screens2.RobotHistoryEntry(cleaning, kotlinx.datetime.TimeZone.currentSystemDefault())
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, row.title))
        assertTrue(cloud.server.receivedAt("/fetchHistory/rvc-1").isNotEmpty())
        AppDriver.click(home, row.title)
        // Its title: the day it started (app.ui10 ScreenHelpersSupport title(), the cleaning's relativeDayLabel).
        val day = cleaning.relativeDayLabel
        assertTrue(day, day.isNotBlank() && day != row.title)
        AppDriver.settle { day in AppDriver.screenTexts(home) }
        assertTrue(AppDriver.screenTexts(home).toString(), day in AppDriver.screenTexts(home))
        assertTrue(AppDriver.screenTexts(home).toString(), "Remote_History_Title" !in AppDriver.screenTexts(home))
        assertTrue(AppDriver.screenTexts(home).toString(), listOf("ContentScreen", "Remote_Start").none { it in AppDriver.screenTexts(home) })
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
    }

    /**
     * The history's header opens the robot's history (rvcHistoryExpandedViewRoute: the tree's charts over the
     * robot's loaded history), whose own header opens the list of every cleaning, by year and month, with its area.
     */
    @Test
    fun opensTheHistoryAndTheListOfItsCleanings() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        AppDriver.settle { robotHistory() != null }
        AppDriver.click(home, "Remote_History_Title")
        AppDriver.settle { "Remote_Start" !in AppDriver.screenTexts(home) }
        AppDriver.click(home, "Remote_History_Title")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "MonthNominative_02"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("2024", "32", "SurfaceDimension_m2_unit")))
    }

    private fun operationsCalls() = cloud.server.receivedAt("/sendCommand/rvc-1")

    /** The robot's cleaning history as the app's store holds it. */
    private fun robotHistory(): wellbeing.Identifier? =
        ((KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState).applianceListState.findAppliance("rvc-1") as? cleaning.ApplianceWrapper)?.history

    /** The robot's first-time flags as the app's store holds them (its app storage slice). */
    private fun storedFlags(): Map<String, Boolean> =
        (KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState).appStorageState.appStorages
            ?.get("rvc-1")?.appStorageData?.keyValueBoolPairs.orEmpty()

    private fun reported(): Map<String, String> =
        cloud.server.item("appliances", "rvc-1")!!["properties"]!!.jsonObject["reported"]!!.jsonObject
            .mapValues { it.value.toString().trim('"') }
}
