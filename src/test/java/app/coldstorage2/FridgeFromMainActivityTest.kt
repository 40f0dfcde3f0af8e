package app.coldstorage2

import cloud.CloudServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver
import testsupport.TouchDriver

/**
 * The fridge, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user signs
 * in, opens the fridge from the home and sees its compartments' target temperatures (4° and -18°); the
 * fridge compartment's "+" sends 5 °C to the stand-in and the screen shows it, and a change that the stand-in's socket pushes
 * (6 °C) shows too; the holiday mode's row sends
 * "ON" and the screen shows the mode on; the air filter's reset reaches the stand-in without an error shown; the
 * freezer's boost row sends "1" and the row shows the boost on; chill drinks started for a 50 cl drink send its
 * timer and the screen shows it running; a digital run's stop reaches the cloud and the screen shows it stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FridgeFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheFridgeTemperature() {
        val screen = RemoteDriver.openAppliance("Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4°"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("-18°"))

        RemoteDriver.clickTag(screen, "ChillCavity +")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("5"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "5°"))
        // The fridge reports a change of its own: the stand-in's socket pushes it, the screen shows it.
        cloud.server.command("appliances", "cr-1", buildJsonObject { put("chillCavityTargetTempC", 6.0) }, "properties.reported")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "6°"))

        AppDriver.click(screen, "ColdStorage_HolidayMode_Title")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("cr-1") } > 1 }
        val mode = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }.last()
        assertTrue(mode.body, mode.body.contains("\"vacationHolidayMode\":\"ON\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On"))

        AppDriver.click(screen, "ResetFilter_Button")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("cr-1") } > 2 }
        val reset = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }.last()
        assertTrue(reset.body, reset.body.contains("\"fridgeAirFilterStateReset\":\"ON\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).none { it.contains("snackbar_save_failed") })

        // The freezer's boost (super freeze): its row switches it on, the stand-in receives it, the row shows it on.
        AppDriver.click(screen, "ColdStorage_Freezer_Title")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("cr-1") } > 3 }
        val boost = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }.last()
        assertTrue(boost.body, boost.body.contains("\"freezerCavityBoostMode\":\"1\""))
        fun freezerBoost() = AppDriver.screenTexts(screen).let { texts -> texts.getOrNull(texts.lastIndexOf("ColdStorage_Freezer_Title") + 1) }
        AppDriver.settle(10_000) { freezerBoost()?.contains("General_On") == true }
        assertTrue(AppDriver.screenTexts(screen).toString(), freezerBoost()?.contains("General_On") == true)

        // Chill drinks: a 50 cl drink, started; the stand-in receives the timer (30 minutes), the screen shows it running.
        AppDriver.click(screen, "ColdStorage_ChillDrinks_Header")
        AppDriver.click(screen, "Unit_Centiliters 50")
        AppDriver.click(screen, "Start_Button")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("cr-1") } > 4 }
        val chill = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }.last()
        assertTrue(chill.body, chill.body.contains("\"chillDrinksTimer\":1800"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Remote_Stop", 10_000))
    }

    /**
     * A running super freeze: the freezer's boost row starts it ("1"); a tap on the running boost opens
     * the tree's running boost screen (fridgeRunningBoostModeFreezerCavityRoute), whose "Remote_Stop" sends "0" to
     * the stand-in; its success takes the screen back to the fridge, whose row shows the boost off.
     */
    @Test
    fun stopsTheRunningSuperFreeze() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        fun freezerBoost(screen: android.app.Activity) =
            AppDriver.screenTexts(screen).let { texts -> texts.getOrNull(texts.lastIndexOf("ColdStorage_Freezer_Title") + 1) }
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.click(screen, "ColdStorage_Freezer_Title")
        AppDriver.settle { sent().isNotEmpty() }
        AppDriver.settle(10_000) { freezerBoost(screen)?.contains("General_On") == true }
        assertTrue(AppDriver.screenTexts(screen).toString(), freezerBoost(screen)?.contains("General_On") == true)

        AppDriver.click(screen, "ColdStorage_Freezer_Title")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_FreezerBoost_Header", 10_000))
        AppDriver.click(screen, "Remote_Stop")
        AppDriver.settle { sent().size > 1 }
        assertTrue(sent().first().body, sent().first().body.contains("\"freezerCavityBoostMode\":\"1\""))
        assertTrue(sent().last().body, sent().last().body.contains("\"freezerCavityBoostMode\":\"0\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).none { it.contains("snackbar_save_failed") })

        // The stop's success (the boost's BoostUpdateFinished) takes the running boost screen back to the fridge.
        AppDriver.settle(10_000) { freezerBoost(screen)?.contains("General_Off") == true }
        assertTrue(AppDriver.screenTexts(screen).toString(), freezerBoost(screen)?.contains("General_Off") == true)
    }

    /**
     * The air filter's screen: the air filter's state on the fridge's screen opens the tree's filter screen
     * (fridgeFilterViewRoute/Air: app.filter2.showFilterNavHost with its FilterViewModel), which shows the filter and its
     * state from the fridge's reported properties; its reset, confirmed in the reset sheet, reaches the stand-in and the
     * screen shows the reset done.
     */
    @Test
    fun resetsTheAirFilterFromItsScreen() {
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.settle(10_000) { AppDriver.screenTexts(screen).contains("AirFilter_Title") }
        val state = AppDriver.screenTexts(screen).let { it[it.indexOf("AirFilter_Title") + 1] }
        AppDriver.click(screen, state)
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_AirFilter_Desc"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains(state))

        AppDriver.click(screen, "ResetFilters_Singular_CTA")
        RemoteDriver.clickInWindows("ResetFilters_Singular_CTA", exact = false, topmost = true)
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        val reset = cloud.server.received.single { it.method != "GET" && it.path.contains("cr-1") }
        assertTrue(reset.body, reset.body.contains("\"fridgeAirFilterStateReset\":\"ON\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Snackbar_AirFilterReset", 10_000))
    }

    /**
     * The air filter's guide: the air filter screen's "Change_Filter_Header" opens howToChangeFridgeFilterViewRoute/Air
     * (app.screens2.HowToChangeFilterScreen with the tree's HowToChangeFridgeFilterViewModel; it showed the filter
     * screen again), which shows the fridge's name and the filter's four steps, one a page; the last page's reset
     * reaches the stand-in, and the guide goes back to the filter's screen.
     */
    @Test
    fun changesTheAirFilterByItsGuide() {
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.settle(10_000) { AppDriver.screenTexts(screen).contains("AirFilter_Title") }
        AppDriver.click(screen, AppDriver.screenTexts(screen).let { it[it.indexOf("AirFilter_Title") + 1] })
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_AirFilter_Desc"))

        AppDriver.click(screen, "Change_Filter_Header")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_ChangeWaterFilter_Find_Header"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).containsAll(listOf("1 of 4", "Fridge")))
        fun pager() = AppDriver.nodes(AppDriver.root(screen)).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
        repeat(3) { pager().config[SemanticsActions.PageRight].action!!.invoke(); AppDriver.settle(1_500) { false } }
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ResetFilters_Singular_Header"))

        AppDriver.click(screen, "ResetFilters_Singular_CTA")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        val reset = cloud.server.received.single { it.method != "GET" && it.path.contains("cr-1") }
        assertTrue(reset.body, reset.body.contains("\"fridgeAirFilterStateReset\":\"ON\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_AirFilter_Desc", 10_000))
    }

    /**
     * The water filter's screen: the water filter's row on the fridge's screen opens the tree's filter screen
     * for the water filter (its lifetime as the fridge reports it), which shows the filter's description.
     */
    @Test
    fun opensTheWaterFiltersScreen() {
        val screen = RemoteDriver.openAppliance("Fridge")
        fun filterRows() = AppDriver.nodes(AppDriver.root(screen)).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).any { it.startsWith("Time_Days") }
        }
        AppDriver.settle(10_000) { filterRows().size == 2 }
        filterRows().last().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_WaterFilter_Desc"))
    }

    /**
     * The holiday mode from the fridge's screen: its row switches it on and off; each command reaches the
     * stand-in, and the row shows the mode set.
     */
    @Test
    fun switchesTheHolidayModeOnAndOff() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        fun holiday(screen: android.app.Activity) =
            AppDriver.screenTexts(screen).let { texts -> texts.getOrNull(texts.indexOf("[ColdStorage_HolidayMode_Title]") + 1) }
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.settle(10_000) { holiday(screen) == "[General_Off]" }
        AppDriver.click(screen, "ColdStorage_HolidayMode_Title")
        AppDriver.settle(10_000) { holiday(screen) == "[General_On]" }
        assertTrue(sent().toString(), sent().single().body.contains("\"vacationHolidayMode\":\"ON\""))
        assertEquals(AppDriver.screenTexts(screen).toString(), "[General_On]", holiday(screen))

        AppDriver.click(screen, "ColdStorage_HolidayMode_Title")
        AppDriver.settle(10_000) { holiday(screen) == "[General_Off]" }
        assertTrue(sent().toString(), sent().last().body.contains("\"vacationHolidayMode\":\"OFF\""))
        assertEquals(AppDriver.screenTexts(screen).toString(), "[General_Off]", holiday(screen))
    }

    /**
     * A refused air filter reset: on the air filter's screen (as in [resetsTheAirFilterFromItsScreen]) the
     * fridge goes offline (the stand-in's "connectionState" becomes "Disconnected"; the app is not told); the reset,
     * confirmed in the sheet, reaches the stand-in, which refuses it (409): the middleware publishes the filter's
     * failure (AirFilterResetFinished with a CommandError), the screen shows "snackbar_save_failed" with its retry,
     * and the stand-in's reported state is as it was.
     */
    @Test
    fun showsTheRefusedAirFilterReset() {
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.settle(10_000) { AppDriver.screenTexts(screen).contains("AirFilter_Title") }
        AppDriver.click(screen, AppDriver.screenTexts(screen).let { it[it.indexOf("AirFilter_Title") + 1] })
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_AirFilter_Desc"))
        cloud.server.put("appliances", "cr-1", "connectionState", JsonPrimitive("Disconnected"))
        fun reported() = CloudServer.at(cloud.server.item("appliances", "cr-1")!!, "properties.reported")
        val before = reported()

        AppDriver.click(screen, "ResetFilters_Singular_CTA")
        RemoteDriver.clickInWindows("ResetFilters_Singular_CTA", exact = false, topmost = true)
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        val reset = cloud.server.received.single { it.method != "GET" && it.path.contains("cr-1") }
        assertTrue(reset.body, reset.body.contains("\"fridgeAirFilterStateReset\":\"ON\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "snackbar_save_failed", 10_000))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("TryAgain_Button"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).none { it.contains("Snackbar_AirFilterReset") })
        assertEquals(before, reported())
    }

    /**
     * A refused temperature in Fahrenheit: an account in °F with a fridge sold in North America (the stand-in's
     * cr-1 "info.market"), which sets its temperatures in °F; offline (as in [showsTheRefusedAirFilterReset]), the fridge compartment's "+" sends
     * 40 °F (chillCavityTargetTempF), which the stand-in refuses (409): the screen shows "snackbar_save_failed" (the
     * failure of a Fahrenheit key used to publish nothing, so no error showed).
     */
    @Test
    fun showsTheRefusedFahrenheitTemperature() {
        cloud.server.put("accounts", "user-1", "measurementUnits", buildJsonObject { put("temperature", "Fahrenheit") })
        cloud.server.put("appliances", "cr-1", "info.market", JsonPrimitive("NORTH_AMERICA"))
        val screen = RemoteDriver.openAppliance("Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "39°"))
        cloud.server.put("appliances", "cr-1", "connectionState", JsonPrimitive("Disconnected"))

        TouchDriver.tap(screen, "+")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        val sent = cloud.server.received.single { it.method != "GET" && it.path.contains("cr-1") }
        assertTrue(sent.body, sent.body.contains("\"chillCavityTargetTempF\":40"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "snackbar_save_failed", 10_000))
    }

    /**
     * The digital chill drinks timer: a fridge whose chill drinks timer is the cloud's timer service's (the
     * stand-in's cr-1 reports "digitalDrinksChill"); chill drinks started for a 50 cl drink send the run to the timer
     * service (PUT /startChillDrinks/cr-1: its duration, 1800 s, and volume, 50 cl), not a command to the fridge, and the
     * screen shows the timer running (its stop button).
     */
    @Test
    fun startsTheDigitalChillDrinksTimer() {
        cloud.server.put("appliances", "cr-1", "properties.reported.digitalDrinksChill", JsonPrimitive("OFF"))
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.click(screen, "ColdStorage_ChillDrinks_Header")
        AppDriver.click(screen, "Unit_Centiliters 50")
        AppDriver.click(screen, "Start_Button")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), listOf("/startChillDrinks/cr-1"), sent.map { it.path })
        assertTrue(sent.single().body, sent.single().body.contains("\"targetDuration\":1800") && sent.single().body.contains("\"volume\":50"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Remote_Stop", 10_000))
    }

    /**
     * The digital chill drinks run, started as above, stopped on its screen (its stop button, `ResetAction`): the stop reaches
     * the cloud's timer service (PUT /stopChillDrinks/cr-1), which keeps the fridge's timer with no time left, and the screen
     * shows the timer stopped (its start button again, no stop button).
     */
    @Test
    fun stopsTheDigitalChillDrinksTimer() {
        cloud.server.put("appliances", "cr-1", "properties.reported.digitalDrinksChill", JsonPrimitive("OFF"))
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.click(screen, "ColdStorage_ChillDrinks_Header")
        AppDriver.click(screen, "Unit_Centiliters 50")
        AppDriver.click(screen, "Start_Button")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Remote_Stop", 10_000))

        AppDriver.click(screen, "Remote_Stop")
        AppDriver.settle { cloud.server.received.any { it.path == "/stopChillDrinks/cr-1" } }
        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), listOf("/startChillDrinks/cr-1", "/stopChillDrinks/cr-1"), sent.map { it.path })
        val timer = (cloud.server.item("appliances", "cr-1")!!["drinksTimer"] as kotlinx.serialization.json.JsonObject)["timer"].toString()
        assertTrue(timer, timer.contains("\"remainingSeconds\":0"))
        AppDriver.settle(10_000) { "Remote_Stop" !in AppDriver.screenTexts(screen) }
        assertTrue(AppDriver.screenTexts(screen).toString(), "Remote_Stop" !in AppDriver.screenTexts(screen))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("Start_Button"))
    }

    /**
     * The child lock reported by the fridge: the stand-in's socket pushes "childLock" on, and the fridge's screen
     * shows its row on (the components took the value but the fridge's lock was not read again, so no row showed).
     */
    @Test
    fun showsTheChildLockTheSocketPushes() {
        val screen = RemoteDriver.openAppliance("Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4°"))
        assertTrue(AppDriver.screenTexts(screen).toString(), "[ChildLock_Title]" !in AppDriver.screenTexts(screen))
        cloud.server.command("appliances", "cr-1", buildJsonObject { put("childLock", true) }, "properties.reported")
        fun childLock() = AppDriver.screenTexts(screen).let { texts -> texts.indexOf("[ChildLock_Title]").takeIf { it >= 0 }?.let { texts.getOrNull(it + 1) } }
        AppDriver.settle(10_000) { childLock() == "[General_On]" }
        assertEquals(AppDriver.screenTexts(screen).toString(), "[General_On]", childLock())
    }

    /**
     * The fridge compartment's temperature set on its screen (3 °C) is still shown when the fridge is opened again from the
     * home, after the home has loaded the appliances' list again from the stand-in.
     */
    @Test
    fun keepsTheFridgeTemperatureWhenOpenedAgain() {
        val screen = RemoteDriver.openAppliance("Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4°"))
        RemoteDriver.clickTag(screen, "ChillCavity -")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3°"))

        val loads = cloud.server.receivedAt("/appliance/api/v2/appliances").size
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle { cloud.server.receivedAt("/appliance/api/v2/appliances").size > loads }
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Home_Tasks"))
        AppDriver.click(screen, "Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ColdStorage_Fridge_Title"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3°"))
        assertTrue(AppDriver.screenTexts(screen).toString(), "4°" !in AppDriver.screenTexts(screen))
    }

    /**
     * The filters' remaining life: the fridge's capabilities give each filter's longest life (180 days); the
     * stand-in pushes the air filter at 15 days used ("CHANGE") and the water filter at 30 ("GOOD"): the rows show 165 and 150
     * days left and each state.
     */
    @Test
    fun showsTheFiltersRemainingLife() {
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.settle(10_000) { AppDriver.screenTexts(screen).contains("AirFilter_Title") }
        cloud.server.command("appliances", "cr-1", buildJsonObject {
            put("airFilterLifeTime", 1_296_000); put("airFilterState", "CHANGE"); put("waterFilterLifeTime", 2_592_000); put("waterFilterState", "GOOD")
        }, "properties.reported")
        val rows = listOf("Time_Days Timer_Days 165", "CHANGE", "Time_Days Timer_Days 150", "GOOD")
        fun shown() = AppDriver.screenTexts(screen).filter { it in rows }
        AppDriver.settle(10_000) { shown() == rows }
        assertEquals(AppDriver.screenTexts(screen).toString(), rows, shown())
    }

    /**
     * The chill drinks countdown: chill drinks started for 1.5 l at the coldest level send its timer (62 minutes),
     * which the stand-in holds, and the running screen shows the time left (it showed 0:00). Both are touched where they are
     * drawn: the sizes' row scrolls to 1.5 l (it gave that size no width and pushed the temperatures off the screen).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsTheChillDrinksTimeLeft() {
        val screen = RemoteDriver.openAppliance("Fridge")
        AppDriver.click(screen, "ColdStorage_ChillDrinks_Header")
        AppDriver.nodes(AppDriver.root(screen)).last { "Unit_Liters_short 1.5" in AppDriver.texts(it) && it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(1_000f, 0f)
        AppDriver.settle(1_000) { false }
        TouchDriver.tap(screen, "Unit_Liters_short 1.5")
        TouchDriver.tap(screen, AppDriver.screenTexts(screen).last { it.startsWith("Temp_DegreesOnly") })
        AppDriver.click(screen, "Start_Button")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("cr-1") } }
        val sent = cloud.server.received.single { it.method != "GET" && it.path.contains("cr-1") }
        assertTrue(sent.body, sent.body.contains("\"chillDrinksTimer\":3720"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "1:02:00"))
    }

    /**
     * The compartments' ranges are the fridge's capabilities': with 1 to 6 °C for the fridge and -20 to -18 °C
     * for the freezer, the fridge's "+" sends 5 and 6 and refuses 7 (the placeholder 2 to 8 °C let 7 and 8 through), and the
     * freezer's "+" refuses -17.
     */
    @Test
    fun keepsTheTemperaturesInTheCapabilitiesRanges() {
        cloud.server.put("appliances", "cr-1", "capabilities.fridge.targetTemperatureC.min", JsonPrimitive(1))
        cloud.server.put("appliances", "cr-1", "capabilities.fridge.targetTemperatureC.max", JsonPrimitive(6))
        cloud.server.put("appliances", "cr-1", "capabilities.freezer", buildJsonObject {
            put("targetTemperatureC", buildJsonObject { put("access", "readwrite"); put("type", "temperature"); put("min", -20); put("max", -18); put("step", 1) })
        })
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("cr-1") }
        val screen = RemoteDriver.openAppliance("Fridge")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4°"))
        for (expected in listOf("5°", "6°")) {
            RemoteDriver.clickTag(screen, "ChillCavity +")
            assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, expected))
        }
        RemoteDriver.clickTag(screen, "ChillCavity +")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ValidationError_Range"))
        RemoteDriver.clickTag(screen, "FreezerCavity +")
        AppDriver.settle(1_000) { false }
        assertEquals(sent().map { it.body }.toString(), 2, sent().size)
        assertTrue(sent().last().body, sent().last().body.contains("\"chillCavityTargetTempC\":6.0"))
    }

    /** The drinks timer's time left runs to its finish time, which already holds the remaining seconds. */
    @Test
    fun theDrinksTimersTimeLeftEndsAtItsFinishTime() {
        val finish = java.time.Instant.now().plusSeconds(600).toString()
        val state = app.fridge.state.FridgeStateMapper.toTimerState(app.fridge2.DrinksTimerDto(app.fridge2.DrinksTimerDto.Timer(600, finish), 50))
        assertTrue("${state.remainingTimeNowInSeconds}", state.remainingTimeNowInSeconds in 590..600)
    }
}
