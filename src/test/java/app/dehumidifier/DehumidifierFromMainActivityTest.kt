package app.dehumidifier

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
 * The dehumidifier, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json):
 * a user signs in, opens the dehumidifier from the home and sees its target humidity (50 %) and
 * tank; "+" sends 55 % to the stand-in and the screen shows it; the power row switches it on (the
 * stand-in receives the run command, the row shows on); a mode picked reaches the stand-in and shows.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class DehumidifierFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheTargetHumidity() {
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "50 %"))
        assertTrue(AppDriver.screenTexts(screen).contains("Feed_Dehum_DrainBucket_Header"))

        RemoteDriver.clickTag(screen, "TargetHumidity +")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("dh-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("55"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "55 %"))

        AppDriver.click(screen, "General_Off")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("dh-1") } > 1 }
        val power = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }.last()
        assertTrue(power.body, power.body.contains("\"executeCommand\":\"RUNNING\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On", 10_000))

        AppDriver.click(screen, "FanSpeed_High")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("dh-1") } > 2 }
        val mode = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }.last()
        assertTrue(mode.body, mode.body.contains("\"mode\":\"HIGH\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "HIGH"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "FanSpeed_High"))
    }
}
