package app.setup2

import android.app.Activity
import android.content.Intent
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import app.api.Keys
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * Adding an appliance, from the app's start: a signed-in user with no appliance opens add appliance
 * on the home, picks the appliance type (an OCP appliance, connected through the cloud), types the
 * appliance's QR code and the home Wi-Fi, turns the appliance on, names the appliance, and the
 * stand-in holds its enrolment and registration while the home lists it. A major appliance (over its
 * access point) or a Wellbeing appliance (over Bluetooth) whose device is not here can't be reached
 * after the steps on the appliance. A code that is no appliance's shows the typing step's error.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AddApplianceFromMainActivityTest {

    private lateinit var cloud: CloudStandIn

    private companion object {
        const val EMAIL = "setup.user@example.com"
    }

    @After
    fun stop() {
        stopKoin()
        cloud.stop()
    }

    /** The sample account with no appliance yet; the sample's hood is the appliance that can be added (pnc 942150512). */
    private fun start(): Activity {
        val sample = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject
        val hood = sample["appliances"]!!.jsonArray.first { it.jsonObject["applianceId"]!!.jsonPrimitive.content == "hd-1" }
        // The account under an e-mail of its own: the driver waits for the sample account's appliances, and this one has none.
        val account = JsonObject(sample["accounts"]!!.jsonArray.first().jsonObject + mapOf("email" to JsonPrimitive(EMAIL)))
        val data = JsonObject(sample + mapOf("accounts" to JsonArray(listOf(account)), "appliances" to JsonArray(emptyList()), "provisioning" to JsonArray(listOf(hood))))
        cloud = CloudStandIn.json(data.toString()).also { it.start() }
        val home = AppDriver.signInAndOpenHome(EMAIL)
        assertTrue(AppDriver.waitForText(home, "AddAppliance_Button"))
        return home
    }

    /** Opens add appliance on [home] and answers the setup's activity that SecureActivity starts. */
    private fun openSetup(home: Activity): Activity {
        AppDriver.click(home, "AddAppliance_Button")
        var started: Intent? = null
        AppDriver.settle {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == ProvisioningActivity::class.java.name }
                ?.also { started = it } != null
        }
        assertNotNull("SecureActivity started no ProvisioningActivity", started)
        return Robolectric.buildActivity(ProvisioningActivity::class.java, started).setup().get()
    }

    /** From the type ([category]) to the typed code's step. */
    private fun typeCode(setup: Activity, code: String, category: String = "OCP_APPLIANCES") {
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, category))
        AppDriver.click(setup, category)
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "ProductSetup_EnterManually_CTA"))
        AppDriver.click(setup, "ProductSetup_EnterManually_CTA")
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "ProductSetup_PNC_Placeholder"))
        AppDriver.type(setup, "ProductSetup_PNC_Placeholder", code)
        AppDriver.click(setup, "Next_Button")
    }

    @Test
    fun addsAnApplianceFromItsQrCodeAndShowsItOnTheHome() {
        val home = start()
        val setup = openSetup(home)
        typeCode(setup, "https://qr.brand-a.example/p?a=942150512+01+10000099")

        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "ProductSetup_ConnectToHomeWiFi_Hint"))
        AppDriver.type(setup, "ProductSetup_ConnectToHomeWiFi_Hint", "Home-WiFi")
        // No password: the step asks for one.
        AppDriver.click(setup, "Next_Button")
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Prov_Err_Password_Short"))
        AppDriver.type(setup, "Login_Password_Placeholder", "wifi-secret")
        AppDriver.click(setup, "Next_Button")
        // The appliance is turned on; it connects through the cloud.
        step(setup, "ProductSetup_TurnOn_Header", "Next_Button")

        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Name_Label"))
        AppDriver.type(setup, "Name_Label", "Hall hood")
        AppDriver.click(setup, "Next_Button")
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Done_Button"))

        val id = "942150512_01:10000099"
        assertEquals(1, cloud.server.receivedAt("/appliance/api/v3/appliances/provisioning/provision").size)
        val registered = cloud.server.item("appliances", id)
        assertNotNull(cloud.server.items("appliances").toString(), registered)
        assertEquals("Hall hood", registered!!["applianceData"]!!.jsonObject["name"]!!.jsonPrimitive.content)

        AppDriver.click(setup, "Done_Button")
        assertTrue(setup.isFinishing)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Hall hood"))
    }

    /** Waits for the step of [header] and goes on with its [button]. */
    private fun step(setup: Activity, header: String, button: String) {
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, header))
        AppDriver.click(setup, button)
    }

    /**
     * An appliance of [category] whose device is not here: after the home Wi-Fi and the steps on the
     * appliance ([steps]: each step's header and the button that goes on), the setup shows that the
     * appliance can't be reached and closes, and nothing reaches the cloud.
     */
    private fun cannotBeReached(category: String, vararg steps: Pair<String, String>) {
        val setup = openSetup(start())
        typeCode(setup, "942150512", category)
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "ProductSetup_ConnectToHomeWiFi_Hint"))
        AppDriver.type(setup, "ProductSetup_ConnectToHomeWiFi_Hint", "Home-WiFi")
        AppDriver.type(setup, "Login_Password_Placeholder", "wifi-secret")
        AppDriver.click(setup, "Next_Button")
        steps.forEach { (header, button) -> step(setup, header, button) }
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Prov_Err_NotConnected"))
        AppDriver.click(setup, "Close_Button")
        assertTrue(setup.isFinishing)
        assertTrue(cloud.server.receivedAt("/appliance/api/v3/appliances/provisioning/provision").isEmpty())
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").none { it.method == "POST" })
    }

    /**
     * A major appliance is connected over its own access point (AllJoyn on its Wi-Fi): it is plugged
     * in, its network turned on, the phone connected to its Wi-Fi.
     */
    @Test
    fun aMajorApplianceThatDoesNotAnswerOnItsAccessPointCannotBeReached() = cannotBeReached(
        "MAJOR_APPLIANCES",
        "ProductSetup_Plugin" to "Next_Button",
        "ProductSetup_TurnonWiFi_Header" to "Yes_Button",
        "ProductSetup_SwitchAppliance_Header" to "GotoSettings_Button",
    )

    /** A Wellbeing appliance is connected over Bluetooth LE: it is plugged in, turned on, and searched for. */
    @Test
    fun aWellbeingApplianceThatDoesNotAnswerOverBluetoothCannotBeReached() = cannotBeReached(
        "LEGACY_WELLBEING",
        "ProductSetup_Plugin" to "Next_Button",
        "ProductSetup_TurnOn_Header" to "Next_Button",
    )

    /** A message that arrives while the setup shows an earlier one takes its place. */
    @Test
    fun aMessageThatArrivesWhileAnotherShowsIsShownNext() {
        val setup = openSetup(start())
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "OCP_APPLIANCES"))
        val events = (setup as ProvisioningActivity).provisioningViewModel.dispatcher.events
        MainScope().launch { events.emit(Keys.keyOf("Dialog_SwitchInstallation_Body")) }
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Dialog_SwitchInstallation_Body"))
        MainScope().launch { events.emit(Keys.keyOf("Error_SomethingWentWrong_Body")) }
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "Error_SomethingWentWrong_Body"))
    }

    @Test
    fun aCodeOfNoApplianceShowsTheCodesError() {
        val setup = openSetup(start())
        typeCode(setup, "https://qr.brand-a.example/p?a=not-a-code")
        // The typing step keeps the code and shows the invalid-number message under its field.
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "ProductSetup_ScanBarcode_ProductIDNotValid"))
        assertTrue(AppDriver.screenTexts(setup).toString(), AppDriver.waitForText(setup, "not-a-code"))
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").none { it.method == "POST" })
    }
}
