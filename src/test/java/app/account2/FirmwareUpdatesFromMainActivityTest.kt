package app.account2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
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
import testsupport.TouchDriver

/**
 * The appliances' firmware updates, from the app's start (the cloud's stand-in seeded with
 * stubs/cloud/sample.json, whose OTA service has an update v1.1.0 pending for the air conditioner): a
 * signed-in user opens the profile, the account and its firmware updates, turns on the automatic updates (the
 * account service's stand-in receives the consent and the checkbox shows it on), sees the air conditioner with
 * its update, opens what's new (the update's release note) and starts the update; the stand-in receives the
 * appliance's start command and the screen shows the update running, then the result the appliance reports.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FirmwareUpdatesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun startsTheUpdateOfTheApplianceThatHasOne() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        AppDriver.click(secure, "FirmwareUpdates_Header")

        // The automatic updates' consent: off as the account service holds it; ticked, the service holds it on.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Checkbox_MarketingConsent"))
        assertEquals(ToggleableState.Off, checkbox(secure))
        AppDriver.click(secure, "Checkbox_MarketingConsent")
        AppDriver.settle { cloud.server.receivedAt("/firmwareUpdates").any { it.method == "PUT" } && checkbox(secure) == ToggleableState.On }
        val consent = cloud.server.receivedAt("/firmwareUpdates").last { it.method == "PUT" }
        assertEquals("true", consent.json!!.jsonObject["autoUpdateConsentEnabled"]!!.jsonPrimitive.content)
        assertEquals(ToggleableState.On, checkbox(secure))

        // The appliances that have an update: the air conditioner, with the version it installs.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "v1.1.0"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).contains("Air conditioner"))

        AppDriver.clickLabel(secure, "FirmwareUpdate ac-1")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "OTA_ReleaseNote_AWS"))

        AppDriver.click(secure, "OTA_Update_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ac-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/sendCommands/ac-1").single()
        assertTrue(sent.body, sent.body.contains("\"startOTACommand\":\"1\""))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "FW_DOWNLOAD_START", 20_000))

        // The appliance reports the update's result: the stand-in's socket pushes it, the screen shows it.
        cloud.server.command("appliances", "ac-1", buildJsonObject { putJsonObject("networkInterface") { put("otaState", "UPDATE_OK") } }, "properties.reported")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "UPDATE_OK"))
    }

    /** The consent stands above the appliances' update rows, not over the first: a touch on it ticks it. */
    @Test
    fun aTouchOnTheConsentTicksIt() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        AppDriver.click(secure, "FirmwareUpdates_Header")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "v1.1.0"))
        val nodes = AppDriver.nodes(AppDriver.root(secure))
        val consent = nodes.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.boundsInWindow
        val row = nodes.first { "FirmwareUpdate ac-1" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.TestTag)) }.boundsInWindow
        assertTrue("$consent over $row", consent.bottom <= row.top)
        TouchDriver.tap(secure, "[Checkbox_MarketingConsent]")
        AppDriver.settle { checkbox(secure) == ToggleableState.On }
        assertEquals(ToggleableState.On, checkbox(secure))
    }

    private fun checkbox(activity: android.app.Activity): ToggleableState? =
        AppDriver.nodes(AppDriver.root(activity)).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
}
