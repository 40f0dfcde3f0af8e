package app.warranty

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The extended warranty offer, from the app's start: signed in, Profile > warranties > the oven's warranty opens its
 * details, whose button opens the oven's extended warranty offer: the offer's name from the warranty service (the
 * stand-in's), and Learn more opens the offer's landing page.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ExtendedWarrantyFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheExtendedWarrantyOfferAndOpensItsLandingPage() {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Warranties")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Full"))
        AppDriver.click(secure, "Full")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "ManufacturerWarranty_Header"))
        AppDriver.click(secure, "ov-1")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Care Plus 5 years"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).contains("ExtendedWarranty_Label"))
        assertEquals(1, cloud.server.receivedAt("/getExtendedWarrantyConfig/ov-1").size)
        AppDriver.click(secure, "LearnMore_Button")
        val opened = shadowOf(secure).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened?.data.toString(), opened?.data.toString().endsWith("/extendedWarranty/ov-1"))
    }
    @Test
    fun theWasherOffersItsWarrantyInterstitial() {
        val config = cloud.server.kept(CONFIG)!!.jsonObject
        val flags = JsonObject(config["f"]!!.jsonObject + ("Care_250724_ExtendedWarrantyVisibility_temp" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
        cloud.server.keep("PUT", CONFIG, null, JsonObject(config + ("f" to flags)))
        cloud.server.put("appliances", "wm-1", "warrantyDetails", Json.parseToJsonElement(
            """{"applianceId": "wm-1", "purchaseDate": "2025-03-01T00:00:00Z", "isWarrantyUpgradeEligible": true, "layers": [
            {"warrantyType": "Manufacturer", "warrantyStatus": "Valid", "componentType": null, "expirationDate": "2030-03-01T00:00:00Z"}]}"""))
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        // The warranty details are cached on the first look (GetWarrantyDetailsCacheUseCase): the next visit offers the interstitial.
        AppDriver.settle(5_000) { cloud.server.receivedAt("/getWarrantDetails/wm-1").isNotEmpty() }
        if (!RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Header")) {
            (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Washer"))
            AppDriver.click(home, "Washer")
        }
        AppDriver.settle(10_000) { RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Header") }
        val texts = RemoteDriver.windowTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Warranty_PeaceOfMind_Header", "CTA_NotNow")) && texts.any { it.startsWith("Warranty_PeaceOfMind_Body") })
        RemoteDriver.clickInWindows("CTA_NotNow")
        AppDriver.settle(5_000) { !RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Header") }
        assertTrue(RemoteDriver.windowTexts().toString(), RemoteDriver.windowTexts().none { it == "Warranty_PeaceOfMind_Header" })
    }

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"
    }
}
