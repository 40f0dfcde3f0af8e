package app.care

import android.app.Activity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/**
 * The care jobs from the app's start, with the cloud's stand-in seeded with the sample data: a user
 * signs in on MainActivity, opens the dishwasher or the washer from the home and controls it on the
 * care graph's screens; what they pick reaches the stand-in and the screen shows the state the
 * appliance then reports. The dryer's running program is paused and stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class CareFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun startsADishwasherProgram() {
        val screen = open("Dishwasher")
        AppDriver.click(screen, "QUICK")
        assertTrue(AppDriver.waitForText(screen, "[QUICK]") && program("dw-1") == "QUICK")
        AppDriver.click(screen, "[START]")
        AppDriver.settle { reported("dw-1")["executeCommand"] != null }

        val sent = cloud.server.receivedAt("/sendCommands/dw-1").mapNotNull { it.json?.jsonObject }
        assertEquals(listOf("QUICK", "START"), sent.map { it.firstValue() })
        assertEquals("START", reported("dw-1")["executeCommand"]?.jsonPrimitive?.content)
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("[QUICK]"))
    }

    @Test
    fun startsAWasherProgramWithAChangedOption() {
        val screen = open("Washer")
        assertTrue(AppDriver.waitForText(screen, "1400_RPM"))
        AppDriver.click(screen, "[1400_RPM]")
        AppDriver.settle { (reported("wm-1")["userSelections"] as JsonObject)["analogSpinSpeed"]?.jsonPrimitive?.content == "1400_RPM" }
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[1400_RPM]" } == 2 }
        // The delayed start takes the values of its capability's range (0 to 7200 s by 3600).
        AppDriver.click(screen, "[3600]")
        AppDriver.settle { reported("wm-1")["startTime"]?.jsonPrimitive?.content == "3600" }
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[3600]" } == 2 }
        AppDriver.click(screen, "[START]")
        AppDriver.settle { reported("wm-1")["executeCommand"] != null }

        val sent = cloud.server.receivedAt("/sendCommands/wm-1").mapNotNull { it.json?.jsonObject }
        assertEquals(listOf("1400_RPM", "3600", "START"), sent.map { it.firstValue() })
        // The spin speed's and the delayed start's rows and their selected choices show the new values.
        assertEquals(2, AppDriver.screenTexts(screen).count { it == "[1400_RPM]" })
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[3600]" })
    }

    @Test
    fun setsADishwasherSetting() {
        val screen = open("Dishwasher")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.waitForText(screen, "MenuItem_WaterHardness"))
        // The tree's dishwasher menu (FendeTorSectionsBuilder): its tablet counter (none counted), then the rows of
        // the settings the dishwasher's capabilities name, with their values.
        assertEquals(listOf("[ShowCareMaintenanceGuide]", "FendeTor_Title", "[ChangeSound]", "MenuItem_WaterHardness", "[HARD]", "MenuItem_DisplayBrightness", "1", "[rinseAidLevel]", "3", "Dishwasher"),
            AppDriver.screenTexts(screen))
        AppDriver.click(screen, "MenuItem_WaterHardness")
        assertTrue(AppDriver.waitForText(screen, "[STEP_5]"))
        AppDriver.click(screen, "[STEP_5]")
        AppDriver.settle { reported("dw-1")["waterHardness"]?.jsonPrimitive?.content == "STEP_5" }

        assertEquals("STEP_5", reported("dw-1")["waterHardness"]?.jsonPrimitive?.content)
        assertEquals(listOf("{\"waterHardness\":\"STEP_5\"}"), cloud.server.receivedAt("/sendCommands/dw-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[STEP_5]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[STEP_5]" })
    }

    /** The washer's Wi-Fi always on setting (its menu's row, CareSetting.WifiAlwaysOn): off as reported, turned on. */
    @Test
    fun turnsTheWasherWifiAlwaysOn() {
        val screen = open("Washer")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "WiFiOn_Title"))
        AppDriver.click(screen, "WiFiOn_Title")
        assertTrue(AppDriver.waitForText(screen, "[true]"))
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[false]" })
        AppDriver.click(screen, "[true]")
        AppDriver.settle { reported("wm-1")["networkInterfaceAlwaysOn"]?.jsonPrimitive?.content == "true" }

        assertEquals(listOf("{\"networkInterfaceAlwaysOn\":true}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[true]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[true]" })
    }

    /**
     * The sample dishwasher's capabilities name its end-of-cycle sound (stubs/cloud/sample.json), so its menu
     * offers the sounds row (FendeTorSectionsBuilder's ChangeSound); the sound screen (EndOfCycleSound) sends
     * the picked sound and shows it.
     */
    @Test
    fun setsTheDishwashersSounds() {
        val screen = open("Dishwasher")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[ChangeSound]"))
        AppDriver.click(screen, "[ChangeSound]")
        assertTrue(AppDriver.waitForText(screen, "[NO_SOUND]"))
        AppDriver.click(screen, "[NO_SOUND]")
        AppDriver.settle { reported("dw-1")["endOfCycleSound"]?.jsonPrimitive?.content == "NO_SOUND" }
        assertEquals(listOf("{\"endOfCycleSound\":\"NO_SOUND\"}"), cloud.server.receivedAt("/sendCommands/dw-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[NO_SOUND]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[NO_SOUND]" })
    }

    /**
     * The dishwasher's menu is the tree's dishwasher menu (FendeTorSectionsBuilder), whose rinse aid row
     * (DishwasherSettingsMapper) shows the level the dishwasher reports; its screen (RinseAidLevel) sends the
     * picked level, and the screen's and the menu row's values show it.
     */
    @Test
    fun setsTheDishwashersRinseAidLevel() {
        val screen = open("Dishwasher")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, RINSE_AID))
        assertEquals("3", AppDriver.screenTexts(screen).let { it[it.indexOf(RINSE_AID) + 1] })
        AppDriver.click(screen, RINSE_AID)
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[5]"))
        AppDriver.click(screen, "[5]")
        AppDriver.settle { reported("dw-1")["rinseAidLevel"]?.jsonPrimitive?.content == "5" }
        assertEquals(listOf("{\"rinseAidLevel\":5}"), cloud.server.receivedAt("/sendCommands/dw-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[5]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[5]" })
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle { AppDriver.screenTexts(screen).let { RINSE_AID in it && it[it.indexOf(RINSE_AID) + 1] == "5" } }
        assertEquals(AppDriver.screenTexts(screen).toString(), "5", AppDriver.screenTexts(screen).let { it[it.indexOf(RINSE_AID) + 1] })
    }

    /**
     * The washer's extra rinse default tabs (its menu's extra rinse row, ExtraRinseDefaultTabs), its default
     * extra rinse reported as one of the tree's rinse settings: the selected one marked, another one picked.
     */
    @Test
    fun picksTheWasherExtraRinseDefaultTab() {
        val screen = open("Washer")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.waitForText(screen, "[defaultExtraRinse_WM]"))
        AppDriver.click(screen, "[defaultExtraRinse_WM]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[EXTRA_RINSE_2]"))
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[EXTRA_RINSE_OFF]" })
        AppDriver.click(screen, "[EXTRA_RINSE_2]")
        AppDriver.settle { reported("wm-1")["defaultExtraRinse"]?.jsonPrimitive?.content == "EXTRA_RINSE_2" }

        assertEquals(listOf("{\"defaultExtraRinse\":\"EXTRA_RINSE_2\"}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[EXTRA_RINSE_2]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[EXTRA_RINSE_2]" })
    }

    @Test
    fun pausesAndStopsARunningDryerProgram() {
        cloud.server.put("appliances", "td-1", "properties.reported.applianceState", JsonPrimitive("RUNNING"))
        cloud.server.put("appliances", "td-1", "properties.reported.timeToEnd", JsonPrimitive(3600))
        val screen = open("Dryer", "[PAUSE]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).containsAll(listOf("[RUNNING]", "60 min", "[STOPRESET]")))
        // The program is not changed while it runs: the screen says so and nothing is sent.
        AppDriver.click(screen, "[WOOL_PR_WOOL]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Snackbar_ProgramChanged"))
        AppDriver.click(screen, "[PAUSE]")
        AppDriver.settle { reported("td-1")["executeCommand"]?.jsonPrimitive?.content == "PAUSE" }
        AppDriver.click(screen, "[STOPRESET]")
        AppDriver.settle { reported("td-1")["executeCommand"]?.jsonPrimitive?.content == "STOPRESET" }

        val sent = cloud.server.receivedAt("/sendCommands/td-1").map { it.body }
        assertEquals(listOf("{\"executeCommand\":\"PAUSE\"}", "{\"executeCommand\":\"STOPRESET\"}"), sent)
        assertEquals("COTTON_PR_COTTONS", program("td-1"))
    }

    /**
     * The washer's menu is the tree's appliance menu (app.ui11.ApplianceScreen over app.meatball's loader),
     * its rows those of the care menu producers (ApplianceFlowHandler, WelveMexBuilder, CareMenuOptions).
     */
    @Test
    fun theWashersMenuShowsTheTreesRowsAndSetsItsSoftPlus() {
        val screen = open("Washer")
        AppDriver.click(screen, "[Settings]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[defaultSoftPlus]"))
        // The care guide row (CareMenuOptions), then the rows of the settings the washer reports and its
        // delayed start (WelveMexBuilder), under the washer's name; the tree's menu has no expert tips row.
        assertEquals(listOf("[ShowCareMaintenanceGuide]", "[defaultExtraRinse_WM]", "[EXTRA_RINSE_OFF]", "WiFiOn_Title", "[Off]", "[defaultSoftPlus]", "[Off]", "StartLater_Header", "Washer"),
            AppDriver.screenTexts(screen))
        AppDriver.click(screen, "[defaultSoftPlus]")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[true]"))
        AppDriver.click(screen, "[true]")
        AppDriver.settle { reported("wm-1")["defaultSoftPlus"]?.jsonPrimitive?.content == "true" }
        assertEquals(listOf("{\"defaultSoftPlus\":true}"), cloud.server.receivedAt("/sendCommands/wm-1").map { it.body })
        AppDriver.settle { AppDriver.screenTexts(screen).count { it == "[true]" } == 2 }
        assertEquals(AppDriver.screenTexts(screen).toString(), 2, AppDriver.screenTexts(screen).count { it == "[true]" })
    }

    private companion object {
        /** The rinse aid row's title. */
        const val RINSE_AID = "[rinseAidLevel]"
    }

    /** Signs in and opens the appliance named [name] from the home; its screen shows [shown]. */
    private fun open(name: String, shown: String = "[START]"): Activity {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, name))
        AppDriver.click(home, name)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, shown))
        return home
    }

    private fun reported(id: String): JsonObject =
        cloud.server.item("appliances", id)!!["properties"]!!.jsonObject["reported"]!!.jsonObject

    private fun program(id: String): String? =
        (reported(id)["userSelections"] as JsonObject)["programUID"]?.jsonPrimitive?.content

    /** The first leaf value of a command body ({"userSelections":{"programUID":"QUICK"}} gives QUICK). */
    private fun JsonObject.firstValue(): String? = when (val v = values.first()) {
        is JsonObject -> v.firstValue()
        is JsonPrimitive -> v.content
        else -> null
    }
}
