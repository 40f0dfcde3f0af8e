package app.oven2

import org.junit.After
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
 * the picked program with a temperature in range starts: the stand-in receives the program, its
 * temperature and START, and the screen shows the oven running the program (its Stop).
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
        AppDriver.click(home, "Start")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Stop"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Program_Header: GRILL"))
        val sent = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(sent, sent.contains("\"executeCommand\":\"START\"") && sent.contains("\"program\":\"GRILL\"") &&
            sent.contains("\"targetTemperatureC\":200"))
    }
}
