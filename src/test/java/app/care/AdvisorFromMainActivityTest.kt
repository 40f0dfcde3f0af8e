package app.care

import kotlinx.serialization.json.Json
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
 * The care advisor from the app's start: a user signs in on MainActivity, opens the washer from the
 * home and its care advisor, and goes through its steps (clothing type, colour, dirtiness); the
 * colours and dirtiness levels offered and the settings suggested are those the advisor service
 * (the cloud's stand-in) answers.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AdvisorFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun goesThroughTheAdvisorsSteps() {
        // The advisor service's answers: the choices of the next step, and the settings it suggests.
        cloud.server.keep("PUT", SEARCH, null, Json.parseToJsonElement("""{"caType":"CA","selection":{"items":["DARKS","WHITES","NORMAL","DIRTY"]}}"""))
        cloud.server.keep(
            "PUT", SUGGESTED, null,
            Json.parseToJsonElement(
                """{"results":[{"outputs":[{"machineCommands":[{"computedPatch":{"stateUpdatePatchMap":{"userSelections":{"programUID":"DARK_COTTON","analogTemperature":"30_CELSIUS"}}}}]}]}]}""",
            ),
        )
        val screen = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(screen, "Home_Home") && AppDriver.scrollToText(screen, "Washer"))
        AppDriver.click(screen, "Washer")
        assertTrue(AppDriver.waitForText(screen, "[START]"))
        AppDriver.click(screen, "CareAdvisor_Title")
        AppDriver.click(screen, "GetStarted_Button")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "DENIM"))
        AppDriver.click(screen, "DENIM")
        AppDriver.click(screen, "Next_Button")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "DARKS"))
        AppDriver.click(screen, "Next_Button")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "DIRTY"))
        AppDriver.click(screen, "DIRTY")
        AppDriver.click(screen, "Next_Button")

        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "DARK_COTTON"))
        assertTrue(AppDriver.screenTexts(screen).contains("30_CELSIUS"))
        // The colour and dirtiness steps asked the service, then the suggested settings were asked for.
        assertEquals(2, cloud.server.receivedAt(SEARCH).size)
        assertEquals(1, cloud.server.receivedAt(SUGGESTED).size)
    }

    private companion object {
        const val SEARCH = "/care-advisor/api/v2/searchType/CA"
        const val SUGGESTED = "/care-advisor/api/v2/suggestedSettings/CA"
    }
}
