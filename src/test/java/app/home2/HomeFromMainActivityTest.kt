package app.home2

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.AnalyticsEvent
import app.care.debugmenu.AppState
import app.connectivity2.FeatureToggleListener
import app.core2.UpdateApplianceName
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import app.viewmodel2.FlowViewModel
import cloud.CloudServer
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver
import testsupport.TouchDriver

/**
 * The home, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in on MainActivity and sees the account's appliances by name on SecureActivity's home, with
 * the bottom bar; the hood's menu (its screen's menu button) opens its product info and renames it
 * (rename entry, save), and the list shows the new name; a tap on one selects it and opens its type's own route (the route the app records as the
 * screen shown).
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HomeFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun listsRenamesAndOpensTheAppliances() {
        val home = AppDriver.signInAndOpenHome()
        listOf("Kitchen oven", "Cooker hood", "Air purifier").forEach { name ->
            assertTrue("$name in ${AppDriver.screenTexts(home)}", AppDriver.scrollToText(home, name))
        }
        assertTrue(AppDriver.screenTexts(home).containsAll(listOf("Home_Home", "Home_Tasks", "Home_Feed", "Home_Profile")))
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").isNotEmpty())
        // Each appliance's product info comes from the stand-in (GET /appliance/api/v3/appliances/{id}/info).
        assertTrue(cloud.server.receivedAt("/appliance/api/v3/appliances/hd-1/info").isNotEmpty())
        val listed = (KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState).coreState.applianceListState
        assertEquals("HD", listed.findAppliance("hd-1")?.calneTec?.model)

        // The hood's screen, its menu button (the taste meatball menu), the menu's rename entry, a new name, save.
        AppDriver.click(home, "Cooker hood")
        AppDriver.clickLabel(home, "TopNavBar meatball button")
        // the menu's product info shows the hood's product info from the stand-in (its PNC); back to the menu
        AppDriver.click(home, "PRODUCT_INFORMATION")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "942150512", 10_000))
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.click(home, "EDIT_NAME")
        AppDriver.type(home, "Appliance_Name", "Hood by the window")
        AppDriver.click(home, "SaveChanges_Button")
        AppDriver.settle { cloud.server.receivedAt("/renameAppliance/hd-1").isNotEmpty() }
        // back to the home, as the system's back does
        repeat(3) {
            if ("Home_Home" !in AppDriver.screenTexts(home)) (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            AppDriver.settle(2_000) { "Home_Home" in AppDriver.screenTexts(home) }
        }
        // the hood's card may lie outside the list's window: scroll to it
        AppDriver.settle { AppDriver.scrollToText(home, "Hood by the window") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, "Hood by the window"))
        assertEquals("""{"applianceName":"Hood by the window"}""", cloud.server.receivedAt("/renameAppliance/hd-1").single().body)

        val screens = mutableListOf<String?>()
        @Suppress("UNCHECKED_CAST")
        (KoinPlatform.getKoin().get<TrackingDispatcher>().providers as MutableMap<Any, Any?>)[ProviderType.FIREBASE] =
            object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) {}
                override fun onMessage(message: String) {}
                override fun onReset() {}
                override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) {
                    if (analyticsEvent.name == "screen_view") screens += analyticsEvent.attributes?.get("screen_name")
                }
            }
        AppDriver.click(home, "Air purifier")
        AppDriver.settle { "appliance_card_expanded/pureA9ExpandedViewRoute/{applianceId}" in screens }
        assertTrue(screens.toString(), "appliance_card_expanded/pureA9ExpandedViewRoute/{applianceId}" in screens)
        val state = KoinPlatform.getKoin().get<FlowViewModel>().getState() as AppState
        assertEquals("ap-1", state.coreState.applianceListState.selectedApplianceId)
    }

    /** A touch on the add icon at the end of the home's top bar, where it is drawn (no bar lies over it), opens the setup. */
    @Test
    fun aTouchOnTheAddIconOpensTheSetup() {
        val home = AppDriver.signInAndOpenHome()
        val add = AppDriver.nodes(AppDriver.root(home)).single { "HomeView Add appliance button" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { MotionEvent.obtain(time, time, it, add.x, add.y, 0).apply { home.window.decorView.dispatchTouchEvent(this) }.recycle() }
        val started = mutableListOf<String?>()
        AppDriver.settle { generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it.component?.className }; ProvisioningActivity::class.java.name in started }
        assertTrue(started.toString(), ProvisioningActivity::class.java.name in started)
    }

    /** An empty name is refused by the naming rule (Save disabled), a blank rename that reaches the store ends its loading, and a valid name then saves. */
    @Test
    fun anEmptyNameIsRefusedAndAValidOneThenSaves() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        AppDriver.clickLabel(home, "TopNavBar meatball button")
        AppDriver.click(home, "EDIT_NAME")
        AppDriver.type(home, "Appliance_Name", "")
        val save = AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "SaveChanges_Button" in AppDriver.texts(it) }
        assertTrue(save.config.contains(SemanticsProperties.Disabled))
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        store.dispatch(UpdateApplianceName("hd-1", ""))
        Thread.sleep(2_000) // the store's own thread; the screen is not run meanwhile, as its Save would spin while loading
        assertFalse((store.getState() as AppState).coreState.applianceListState.isLoading)
        AppDriver.type(home, "Appliance_Name", "Hood by the door")
        AppDriver.click(home, "SaveChanges_Button")
        AppDriver.settle { cloud.server.receivedAt("/renameAppliance/hd-1").isNotEmpty() }
        assertEquals("""{"applianceName":"Hood by the door"}""", cloud.server.receivedAt("/renameAppliance/hd-1").single().body)
    }

    /** The robot's screen (its expanded view): its menu button opens the appliance menu, whose rename reaches the stand-in. */
    @Test
    fun theRobotsMenuRenamesIt() {
        val home = RemoteDriver.openAppliance("Robot vacuum", animations = false)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Remote_Start"))
        AppDriver.clickLabel(home, "TopNavBar meatball button")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "appliance_menu", 10_000))
        AppDriver.click(home, "edit_appliance_name")
        AppDriver.type(home, "Appliance_Name", "Robot in the hall")
        AppDriver.click(home, "SaveChanges_Button")
        AppDriver.settle { cloud.server.receivedAt("/renameAppliance/rvc-1").isNotEmpty() }
        assertEquals("""{"applianceName":"Robot in the hall"}""", cloud.server.receivedAt("/renameAppliance/rvc-1").single().body)
    }

    /** A home of five appliances shows two cards on the host's screen: a finger swipe up the list brings the last card into view, and a touch opens it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerScrollsTheHomeToItsLastCard() {
        listOf("dw-1", "wm-1", "td-1", "ac-1", "dh-1", "rvc-1").forEach { cloud.server.remove("appliances", it) }
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Induction hob"))
        val height = home.window.decorView.height
        fun card() = AppDriver.nodes(AppDriver.root(home)).lastOrNull { "Air purifier" in AppDriver.texts(it) }?.boundsInWindow
        repeat(4) { if (card().let { it == null || it.height <= 0f || it.bottom > height }) TouchDriver.swipeUp(home, height / 2f) }
        TouchDriver.tap(home, "Air purifier")
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        AppDriver.settle { (store.getState() as AppState).coreState.applianceListState.selectedApplianceId == "ap-1" }
        assertEquals("ap-1", (store.getState() as AppState).coreState.applianceListState.selectedApplianceId)
    }

    /** A washer whose list entry gives its properties as an explicit null is still listed on the home. */
    @Test
    fun anApplianceWithANullFieldIsStillListed() {
        cloud.server.put("appliances", "wm-1", "properties", kotlinx.serialization.json.JsonNull)
        val home = AppDriver.signInAndOpenHome()
        AppDriver.settle { AppDriver.scrollToText(home, "Washer") }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.scrollToText(home, "Washer"))
    }

    /** An account with no appliances: once its list is loaded, the home shows its empty state (the add-appliance prompt). */
    @Test
    fun anEmptyAccountSeesTheEmptyState() {
        cloud.server.items("appliances").forEach { cloud.server.remove("appliances", CloudServer.idOf(it)!!) }
        cloud.server.add("accounts", kotlinx.serialization.json.buildJsonObject {
            put("uid", kotlinx.serialization.json.JsonPrimitive("user-2"))
            put("email", kotlinx.serialization.json.JsonPrimitive("leo.lind@example.com"))
            put("password", kotlinx.serialization.json.JsonPrimitive("Secret-456"))
        })
        val home = AppDriver.signInAndOpenHome("leo.lind@example.com", "Secret-456")
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        AppDriver.settle { cloud.server.receivedAt("/appliance/api/v2/appliances").isNotEmpty() && !(store.getState() as AppState).coreState.applianceListState.isLoading }
        assertTrue((store.getState() as AppState).coreState.applianceListState.appliances.orEmpty().isEmpty())
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "AddAppliance_Button"))
        assertTrue(AppDriver.screenTexts(home).containsAll(listOf("Home_Home", "Home_Tasks", "Home_Feed", "Home_Profile")))
    }
}
