package app.care

import albevex.ApplianceHandlers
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

    @Test
    fun pausesTheRobotAndSendsItHome() {
        // The robot's screen runs infinite animations, which a paused Robolectric looper never idles past.
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Robot vacuum"))
        AppDriver.click(home, "Robot vacuum")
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

    private fun reported(): Map<String, String> =
        cloud.server.item("appliances", "rvc-1")!!["properties"]!!.jsonObject["reported"]!!.jsonObject
            .mapValues { it.value.toString().trim('"') }
}
