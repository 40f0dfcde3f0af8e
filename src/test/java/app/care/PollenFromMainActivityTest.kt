package app.care

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The air purifier's pollen mode from the app's start: a user signs in on MainActivity and opens the
 * air purifier; its screen asks for the purifier's pollen mode (GetPollenData), which the stand-in
 * holds, so its pollen card shows the mode; the card's tap opens the pollen screen
 * (pollenViewRoute), which shows it, and the screen's switch stores the changed mode at the stand-in.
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
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "PollenMode_Title"))
        val card = AppDriver.screenTexts(screen)
        assertTrue(card.toString(), "General_Status_Off" in card.drop(card.indexOf("PollenMode_Title")))
        assertTrue(cloud.server.receivedAt("/oaq/api/v2/pollen/mode/ap-1").isNotEmpty())

        AppDriver.click(screen, "PollenMode_Title")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "TREE_POLLEN"))
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off, ToggleableState.On), checks(screen, Role.Checkbox))
        assertEquals(listOf(ToggleableState.Off), checks(screen, Role.Switch))

        toggle(screen, Role.Switch)
        AppDriver.settle { cloud.server.receivedAt("/oaq/api/v2/pollen/mode").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/oaq/api/v2/pollen/mode").size)
        val stored = cloud.server.get("appliances", "ap-1", "pollenMode").body!!.jsonObject
        assertEquals("true", stored["isEnabled"]?.jsonPrimitive?.content)
        AppDriver.settle { checks(screen, Role.Switch) == listOf(ToggleableState.On) }
        assertEquals(listOf(ToggleableState.On), checks(screen, Role.Switch))
    }

    /**
     * The pollen screen's "PollenManageConsent_Title" opens the tree's consent screen (pollenManageConsentViewRoute):
     * a switch per pollen type, set as the stand-in holds them; the grass's switch stores the type at the stand-in.
     */
    @Test
    fun switchesAPollenTypeOnTheConsentScreen() {
        cloud.server.put("appliances", "ap-1", "pollenMode",
            Json.parseToJsonElement("""{"applianceId":"ap-1","isEnabled":false,"tree":true,"grass":false,"weed":true}"""))
        val screen = RemoteDriver.openAppliance("Air purifier")
        AppDriver.click(screen, "PollenMode_Title")
        AppDriver.click(screen, "PollenManageConsent_Title")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Grass_Title", 10_000))
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off, ToggleableState.On), checks(screen, Role.Switch))

        nodes(screen, Role.Switch)[1].config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/oaq/api/v2/pollen/mode").isNotEmpty() }
        val sent = cloud.server.receivedAt("/oaq/api/v2/pollen/mode")
        assertEquals(sent.map { "${it.method} ${it.body}" }.toString(), listOf("POST"), sent.map { it.method })
        assertTrue(sent.single().body, sent.single().body.contains("\"grass\":true"))
        assertEquals("true", cloud.server.get("appliances", "ap-1", "pollenMode").body!!.jsonObject["grass"]?.jsonPrimitive?.content)
    }

    /**
     * A pollen type's name on the pollen screen opens its legend (pollenLegendViewRoute): each pollen
     * type's title with the risk levels of its scale, low first.
     */
    @Test
    fun aPollenTypesNameOpensTheLegend() {
        cloud.server.put("appliances", "ap-1", "pollenMode",
            Json.parseToJsonElement("""{"applianceId":"ap-1","isEnabled":true,"tree":true,"grass":false,"weed":true}"""))
        val screen = RemoteDriver.openAppliance("Air purifier")
        AppDriver.click(screen, "PollenMode_Title")
        AppDriver.click(screen, "TREE_POLLEN")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Tree_Title", 10_000))
        val legend = AppDriver.screenTexts(screen)
        // The levels' labels are keyed by the levels' names (sensorscale.PollenScales), which no resource holds.
        val levels = listOf("[LOW]", "[MODERATE]", "[HIGH]", "[VERY_HIGH]")
        assertEquals(legend.toString(), listOf("Tree_Title") + levels + "Grass_Title" + levels + "Weed_Title" + levels,
            legend.filter { it.endsWith("_Title") || it in levels })
    }

    /**
     * An A7 purifier's screen (wellA5A7ExpandedViewRoute, which names its appliance "{id}") shows its pollen card with
     * the mode that the stand-in holds (the card's model read only "applianceId", and the card stayed away).
     */
    @Test
    fun anA7PurifierShowsItsPollenCard() {
        for (field in listOf("applianceData.type", "applianceData.model", "info.deviceType", "info.model")) {
            cloud.server.put("appliances", "ap-1", field, Json.parseToJsonElement("\"A7\""))
        }
        cloud.server.put("appliances", "ap-1", "pollenMode",
            Json.parseToJsonElement("""{"applianceId":"ap-1","isEnabled":true,"tree":true,"grass":false,"weed":true}"""))
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "PollenMode_Title"))
        val card = AppDriver.screenTexts(screen)
        assertTrue(card.toString(), "General_Status_On" in card.drop(card.indexOf("PollenMode_Title")))
    }

    private fun nodes(screen: Activity, role: Role) = AppDriver.nodes(AppDriver.root(screen))
        .filter { it.config.getOrNull(SemanticsProperties.Role) == role }

    private fun checks(screen: Activity, role: Role) = nodes(screen, role).map { it.config[SemanticsProperties.ToggleableState] }

    private fun toggle(screen: Activity, role: Role) {
        nodes(screen, role).single().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(1_000) { false }
    }

}
