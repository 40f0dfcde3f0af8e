package app.care

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.consent.onboarding.PollenViewModel
import app.ui11.onCardShown
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The air purifier's pollen mode from the app's start: a user signs in on MainActivity and opens the
 * air purifier; its pollen card's request (GetPollenData) reads the mode the stand-in holds through
 * the pollen repository into the store, and the pollen screen (pollenViewRoute) shows it; the
 * screen's switch stores the changed mode at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class PollenFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun showsAndSwitchesThePurifiersPollenMode() {
        cloud.server.put("appliances", "ap-1", "pollenMode",
            Json.parseToJsonElement("""{"applianceId":"ap-1","isEnabled":false,"tree":true,"grass":false,"weed":true}"""))
        val screen = RemoteDriver.openAppliance("Air purifier")
        // What the purifier's pollen card does when it is shown (PollenModeCard: onCardShown).
        GlobalContext.get().get<PollenViewModel> { parametersOf("ap-1") }.onCardShown(true)
        // The card's tap leads to the pollen screen; the purifier's screen does not place the card.
        navController(screen).navigate("pollenViewRoute/ap-1")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "TREE_POLLEN"))
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off, ToggleableState.On), checks(screen, Role.Checkbox))
        assertEquals(listOf(ToggleableState.Off), checks(screen, Role.Switch))

        toggle(screen, Role.Switch)
        AppDriver.settle { cloud.server.receivedAt("/oaq/api/v2/pollen/mode").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/oaq/api/v2/pollen/mode/ap-1").size)
        val stored = cloud.server.get("appliances", "ap-1", "pollenMode").body!!.jsonObject
        assertEquals("true", stored["isEnabled"]?.jsonPrimitive?.content)
        AppDriver.settle { checks(screen, Role.Switch) == listOf(ToggleableState.On) }
        assertEquals(listOf(ToggleableState.On), checks(screen, Role.Switch))
    }

    private fun nodes(screen: Activity, role: Role) = AppDriver.nodes(AppDriver.root(screen))
        .filter { it.config.getOrNull(SemanticsProperties.Role) == role }

    private fun checks(screen: Activity, role: Role) = nodes(screen, role).map { it.config[SemanticsProperties.ToggleableState] }

    private fun toggle(screen: Activity, role: Role) {
        nodes(screen, role).single().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(1_000) { false }
    }

    /** The app's nav host controller: the one that observes the activity's lifecycle and knows the pollen route. */
    private fun navController(screen: Activity): NavController {
        val registry = (screen as ComponentActivity).lifecycle as LifecycleRegistry
        val map = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        return map.mapNotNull { (it as Map.Entry<*, *>).key }.flatMap { observer ->
            observer.javaClass.declaredFields.map { f -> f.isAccessible = true; f.get(observer) }
        }.filterIsInstance<NavController>().first { it.graph.findNode("pollenViewRoute/{applianceId}") != null }
    }
}
