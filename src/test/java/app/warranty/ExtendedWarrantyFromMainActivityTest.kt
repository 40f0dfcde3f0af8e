package app.warranty

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn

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
}
