package app.care

import android.app.Activity
import kotlinx.serialization.json.Json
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
 * The care advisor from the app's start: a user signs in on MainActivity, opens the washer from the
 * home and its care advisor, and goes through its steps (clothing type, colour, dirtiness); the
 * colours and dirtiness levels offered and the settings suggested are those the advisor service
 * (the cloud's stand-in) answers. Applying them sends them to the washer, whose screen then shows them.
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
        val screen = openTheSuggestedSettings()

        // The bottom bar applies the suggested settings: they reach the washer as its user selections
        // (PUT /sendCommands/wm-1), the stand-in keeps them, and the washer's screen shows them.
        AppDriver.click(screen, "Next_Button")
        AppDriver.settle { cloud.server.receivedAt(COMMANDS).isNotEmpty() }
        // Once applied, the care graph leaves the advisor (CareNavigation's ToCareAdvisorSuggestedSettings:
        // popAndNavigateTo, then navigateUp) for the washer.
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "[DARK_COTTON]"))
        val sent = cloud.server.receivedAt(COMMANDS).map { it.json?.jsonObject?.get("userSelections")?.jsonObject }
        assertEquals(listOf("DARK_COTTON"), sent.map { it?.get("programUID")?.jsonPrimitive?.content })
        assertEquals("30_CELSIUS", sent.single()?.get("analogTemperature")?.jsonPrimitive?.content)
        val kept = cloud.server.get("appliances", "wm-1", "properties.reported.userSelections").body!!.jsonObject
        assertEquals("DARK_COTTON", kept["programUID"]?.jsonPrimitive?.content)
        assertEquals("30_CELSIUS", kept["analogTemperature"]?.jsonPrimitive?.content)
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("[30_CELSIUS]"))
        assertTrue(AppDriver.screenTexts(screen).contains("[START]"))
    }

    @Test
    fun tellsWhenTheWasherDoesNotTakeTheSettings() {
        val screen = openTheSuggestedSettings()
        // The washer went offline meanwhile: the cloud refuses its commands (409), nothing changes.
        cloud.server.put("appliances", "wm-1", "connectionState", JsonPrimitive("Disconnected"))
        AppDriver.click(screen, "Next_Button")

        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Snackbar_CantApply_Err"))
        assertEquals(1, cloud.server.receivedAt(COMMANDS).size)
        val kept = cloud.server.get("appliances", "wm-1", "properties.reported.userSelections").body!!.jsonObject
        assertEquals("COTTON_PR_COTTONS", kept["programUID"]?.jsonPrimitive?.content)
        // The user stays on the suggested settings, which may be applied again.
        assertTrue(AppDriver.screenTexts(screen).contains("DARK_COTTON"))
    }

    @Test
    fun changesAChoiceFromTheOverview() {
        val screen = openTheSuggestedSettings()
        // A step's row shows its choices; the one picked shows on the overview, and the settings are asked for it.
        AppDriver.click(screen, "Advisor_Color")
        AppDriver.click(screen, "WHITES")

        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Advisor_Color"))
        val texts = AppDriver.screenTexts(screen).toString()
        assertTrue(texts, texts.contains("WHITES") && !texts.contains("DARKS"))
        AppDriver.settle { cloud.server.receivedAt(SUGGESTED).size == 2 }
        assertTrue(cloud.server.receivedAt(SUGGESTED).last().query.orEmpty().contains("WHITES"))
        assertTrue(AppDriver.waitForText(screen, "DARK_COTTON"))
    }

    /** Signs in, opens the washer and its care advisor, and goes through its steps to the settings it suggests. */
    private fun openTheSuggestedSettings(): Activity {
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
        return screen
    }

    private companion object {
        const val SEARCH = "/care-advisor/api/v2/searchType/CA"
        const val SUGGESTED = "/care-advisor/api/v2/suggestedSettings/CA"
        const val COMMANDS = "/sendCommands/wm-1"
    }
}
