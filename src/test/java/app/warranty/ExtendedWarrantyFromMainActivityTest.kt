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
import testsupport.TouchDriver
import androidx.compose.ui.semantics.SemanticsActions

/**
 * The extended warranty offer, from the app's start: signed in, Profile > warranties > the oven's warranty opens its
 * details, whose button opens the oven's extended warranty offer: the offer's name from the warranty service (the
 * stand-in's), and Learn more opens the offer's landing page. The washer's care screen offers its warranty
 * interstitial, whose 12 months open the same offer for the washer.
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
        // The offer's button and title carry the offer's label, not the appliance's id.
        AppDriver.click(secure, "ExtendedWarranty_Label")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Care Plus 5 years"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).let { "ExtendedWarranty_Label" in it && "ov-1" !in it })
        assertEquals(1, cloud.server.receivedAt("/getExtendedWarrantyConfig/ov-1").size)
        AppDriver.click(secure, "LearnMore_Button")
        val opened = shadowOf(secure).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened?.data.toString(), opened?.data.toString().endsWith("/extendedWarranty/ov-1"))
    }
    /** Three warranties are three cards, one under another, and a tap on the second opens its own details. */
    @Test
    fun theWarrantiesAreCardsThatEachOpenTheirDetails() {
        cloud.server.put("appliances", "wm-1", "warrantyInfo", Json.parseToJsonElement("""{"applianceId": "wm-1", "purchaseDate": "2024-01-10", "warrantyLevel": "Limited"}"""))
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Warranties")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Limited"))
        val cards = listOf("Expired", "Limited", "Full").map { level -> AppDriver.nodes(AppDriver.root(secure)).first { level in AppDriver.texts(it) && it.config.contains(SemanticsActions.OnClick) }.boundsInWindow }
        assertTrue(cards.toString(), cards.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
        TouchDriver.tap(secure, "Limited")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "ExtendedWarranty_Label"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).let { "Washer" in it && "Kitchen oven" !in it })
    }

    @Test
    fun theWasherOffersItsWarrantyInterstitial() {
        openTheWashersInterstitial()
        val texts = RemoteDriver.windowTexts()
        // The body's {0} is the appliance's name (WarrantyInterstitialViewModel, through WarrantyEventTask).
        assertTrue(texts.toString(), texts.containsAll(listOf("Warranty_PeaceOfMind_Header", "Warranty_PeaceOfMind_Body Washer", "ExtendedWarranty_Protect_Title", "ManufacturerWarranty_Header", "CTA_NotNow")))
        // Its 12 and 24 months buttons carry the view model's extend label.
        assertEquals(texts.toString(), 2, texts.count { it == TWELVE_MONTHS })
        assertEquals(1, cloud.server.receivedAt("/getExtendedWarrantyConfig/wm-1").size)
        RemoteDriver.clickInWindows("CTA_NotNow")
        AppDriver.settle(5_000) { !RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Header") }
        assertTrue(RemoteDriver.windowTexts().toString(), RemoteDriver.windowTexts().none { it == "Warranty_PeaceOfMind_Header" })
    }

    @Test
    fun theInterstitials12MonthsOpenTheWashersExtendedWarrantyOffer() {
        val home = openTheWashersInterstitial()
        RemoteDriver.clickInWindows(TWELVE_MONTHS)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Care Plus 2 years"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("ExtendedWarranty_Label"))
        assertEquals(2, cloud.server.receivedAt("/getExtendedWarrantyConfig/wm-1").size)
        AppDriver.click(home, "LearnMore_Button")
        val opened = shadowOf(home).nextStartedActivity
        assertTrue(opened?.data.toString(), opened?.data.toString().endsWith("/extendedWarranty/wm-1"))
    }

    /** Seeds the washer's eligible warranty and its offer, turns the interstitial's toggle on, signs in and opens the Washer until its interstitial shows. */
    private fun openTheWashersInterstitial(): android.app.Activity {
        val config = cloud.server.kept(CONFIG)!!.jsonObject
        val flags = JsonObject(config["f"]!!.jsonObject + ("Care_250724_ExtendedWarrantyVisibility_temp" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
        cloud.server.keep("PUT", CONFIG, null, JsonObject(config + ("f" to flags)))
        cloud.server.put("appliances", "wm-1", "warrantyDetails", Json.parseToJsonElement(
            """{"applianceId": "wm-1", "purchaseDate": "2025-03-01T00:00:00Z", "isWarrantyUpgradeEligible": true, "layers": [
            {"warrantyType": "Manufacturer", "warrantyStatus": "Valid", "componentType": null, "expirationDate": "2030-03-01T00:00:00Z"}]}"""))
        cloud.server.put("appliances", "wm-1", "extendedWarrantyConfig", Json.parseToJsonElement(
            """{"applianceId": "wm-1", "extendedWarrantyName": "Care Plus 2 years", "landingPageUrl": "{{baseUrl}}/extendedWarranty/wm-1", "protectPlusAvailable": true}"""))
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
        AppDriver.click(home, "Washer")
        // The warranty details are cached on the first look (GetWarrantyDetailsCacheUseCase): the next visit offers the interstitial.
        AppDriver.settle(5_000) { cloud.server.receivedAt("/getWarrantDetails/wm-1").isNotEmpty() }
        if (!RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Header")) {
            (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // the list's window may end above the washer's card: scroll to it
            assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Home_Home") && AppDriver.scrollToText(home, "Washer"))
            AppDriver.click(home, "Washer")
        }
        AppDriver.settle(10_000) { RemoteDriver.windowTexts().contains("Warranty_PeaceOfMind_Body Washer") }
        return home
    }

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"
        /** The label of the interstitial's 12 months button (the first of its two extend buttons). */
        const val TWELVE_MONTHS = "ExtendWarranty_CTA"
    }
}
