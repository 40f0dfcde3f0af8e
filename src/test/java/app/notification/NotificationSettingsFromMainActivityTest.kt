/*
 * Runs the app end to end under Robolectric against the cloud rule's server. The server is built
 * from stubs/cloud/sample.json with one extra path that answers the subscribed notification
 * groups. After signing in, each test waits for the store's account state to get a user id, then
 * opens the hood, its menu and the notification settings, and toggles the listed group. One test
 * checks that a PATCH for that subscription reaches the server; the other stops the server first
 * and waits for the error text. Koin is stopped and animations restored after each test.
 */
package app.notification

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations

/**
 * The notification settings, from MainActivity: signed in, the hood's screen, its menu button (the taste
 * meatball menu), the menu's notification settings entry (notificationSettingRoute); the screen lists the
 * groups the stand-in holds and switching one off reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class NotificationSettingsFromMainActivityTest {

    /**
     * One appliance with one enabled CYCLE group; its header, Program finished, is the text both
     * tests wait for and click.
     */
    private val groups = """[{"applianceId":"ov-1","subscribedNotificationGroups":[
        {"subscriptionId":"sub-1","notificationGroup":"CYCLE","enabled":true,"text":{"header":"Program finished","body":"When a program ends"}}]}]"""

    /**
     * Copies the sample's paths object and adds PATH answering with groups, so every other
     * endpoint of the sample stays as it was.
     */
    @get:Rule val cloud = CloudStandIn.json(
        JsonObject(sample + ("paths" to JsonObject(sample["paths"]!!.jsonObject + (PATH to Json.parseToJsonElement(groups))))).toString(),
    )

    /**
     * Both installs run before each test, ahead of the app start in AppDriver.signInAndOpenHome.
     */
    @Before fun noInfiniteAnimations() { NoInfiniteAnimations.install(); testsupport.HttpPatchForTests.install() }

    /**
     * Koin must be stopped here, because a global Koin cannot be started twice by the next test.
     */
    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun aGroupIsSwitchedOff() {
        val home = AppDriver.signInAndOpenHome()
        // Signed in, the app loads the account's details on its own (its user id, the domain whose groups
        // the settings load), without the account screen being opened.
        val store = GlobalContext.get().get<FlowViewModel>()
        // settle waits until the condition holds; the casts require the store's state to be an
        // AppState.
        AppDriver.settle { (store.stateFlow.value as AppState).accountState.userId != null }
        assertEquals("user-1", (store.stateFlow.value as AppState).accountState.userId)
        // Exactly one details request for user-1 is expected, so the details are fetched once.
        assertEquals(1, cloud.server.receivedAt("/getUserDetails/user-1").size)
        AppDriver.click(home, "Cooker hood")
        AppDriver.clickLabel(home, "TopNavBar meatball button")
        AppDriver.click(home, "NOTIFICATION_SETTINGS")
        // The route check confirms that the menu entry led to the notification settings screen
        // before the groups are looked for.
        assertEquals("notificationSettingRoute", navController(home).currentDestination?.route)
        // The screen texts serve as the failure message, showing what was on screen if the group
        // text never appears.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Program finished"))
        // Clicking the enabled group switches it off, which is expected to send a request to
        // PATH/sub-1.
        AppDriver.click(home, "Program finished")
        AppDriver.settle { cloud.server.receivedAt("$PATH/sub-1").isNotEmpty() }
        // single() also fails if more than one request was sent for the subscription.
        val sent = cloud.server.receivedAt("$PATH/sub-1").single()
        assertEquals("PATCH", sent.method)
        // The body only has to contain false; its exact shape is not checked.
        assertTrue(sent.body, sent.body.contains("false"))
    }

    @Test
    fun aChangeThatFailsToSaveShowsItsMessage() {
        val home = AppDriver.signInAndOpenHome()
        val store = GlobalContext.get().get<FlowViewModel>()
        // This is the same wait as in the first test, done before the screen is opened.
        AppDriver.settle { (store.stateFlow.value as AppState).accountState.userId != null }
        AppDriver.click(home, "Cooker hood")
        AppDriver.clickLabel(home, "TopNavBar meatball button")
        AppDriver.click(home, "NOTIFICATION_SETTINGS")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Program finished"))
        // The cloud can't be reached: the change fails and the store's message shows.
        cloud.server.stop()
        // The click comes after the server has stopped, so the change cannot be saved.
        AppDriver.click(home, "Program finished")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Error_SomethingWentWrong_Title"))
    }

    /**
     * Finds the NavController by reflection. It reads LifecycleRegistry's private observerMap,
     * takes every observer, and reads all declared fields of each observer. It keeps the first
     * NavController whose graph has a notificationSettingRoute node. If none is found, first
     * throws NoSuchElementException, and any rename of observerMap breaks the lookup.
     */
    private fun navController(screen: Activity): NavController {
        val registry = (screen as ComponentActivity).lifecycle as LifecycleRegistry
        val map = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        return map.mapNotNull { (it as Map.Entry<*, *>).key }.flatMap { observer ->
            observer.javaClass.declaredFields.map { f -> f.isAccessible = true; f.get(observer) }
        }.filterIsInstance<NavController>().first { it.graph.findNode("notificationSettingRoute") != null }
    }

    private companion object {
        /**
         * Base path of the groups endpoint; the PATCH for a subscription goes to this path plus
         * its subscription id.
         */
        const val PATH = "/notification/api/v3/subscribed-notification-groups"
        /**
         * The sample is read once, on first use, and shared by both tests; the file path is
         * relative to the directory the tests run in.
         */
        val sample: JsonObject by lazy { Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject }
    }
}
