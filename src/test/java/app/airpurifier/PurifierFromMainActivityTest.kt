package app.airpurifier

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
import testsupport.RemoteDriver

/**
 * The air purifier, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json):
 * a user signs in, opens the purifier from the home and sees its mode and fan speed (3); "+" sends
 * fan speed 4 to the stand-in and the screen shows 4.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class PurifierFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheFanSpeed() {
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("Remote_FanSpeed_NoPlaceholder"))

        RemoteDriver.clickTag(screen, "FanSpeed +")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("ap-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("ap-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("4"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4"))
    }
}
