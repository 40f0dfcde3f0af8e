package app.reader

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import cloud.CloudServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations
import testsupport.RemoteDriver

/**
 * Starting a favorite, from the app's start: the stand-in holds one favorite of the oven (grill at
 * 200 degrees); the oven's favorites row's overview chip opens the oven's favorites overview, and back
 * on the oven a tap on the favorite's chip sends its program and the start to the oven, whose screen
 * then shows the program. With no favorite, the overview shows its title and empty state, and its back
 * returns to the oven.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FavoriteStartFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.json(
        File(CloudServer.SAMPLE).readText().replaceFirst(
            "\"applianceId\": \"ov-1\",",
            "\"applianceId\": \"ov-1\", \"favorites\": [{\"favoriteId\": \"fav-1\", \"favoriteName\": \"Sunday roast\", \"displayOrder\": 0, " +
                "\"selections\": [{\"selection\": \"program\", \"value\": \"GRILL\"}, {\"selection\": \"targetTemperatureC\", \"value\": \"200\"}]}],",
        ),
    )

    @Before fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun opensTheOverviewAndStartsAFavorite() {
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))

        // The row's first chip (an icon, just before the favorite's) opens the oven's favorites overview.
        val clickables = AppDriver.nodes(AppDriver.root(oven)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val overview = clickables[clickables.indexOfFirst { AppDriver.texts(it).contains("Sunday roast") } - 1]
        overview.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { AppDriver.screenTexts(oven).none { it.contains("Remote_Program_Header") } }
        assertFalse(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).any { it.contains("Remote_Program_Header") })
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).contains("Sunday roast"))
        // Its card shows each setting with its value: the program and the temperature.
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).containsAll(listOf("[GRILL]", "Temp_DegreesOnly 200")))

        // Back on the oven, a tap on the favorite's chip starts it.
        (oven as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Remote_Program_Header: TRUE_FAN"))
        AppDriver.click(oven, "Sunday roast")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(sent, sent.contains("\"program\":\"GRILL\"") && sent.contains("\"targetTemperatureC\":200") &&
            sent.contains("\"executeCommand\":\"START\""))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Remote_Program_Header: GRILL"))
    }

    @Test
    fun opensTheOverviewWithNoFavorite() {
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))
        val clickables = AppDriver.nodes(AppDriver.root(oven)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val overview = clickables[clickables.indexOfFirst { AppDriver.texts(it).contains("Sunday roast") } - 1]
        // The favorite is gone (deleted elsewhere): the overview, which loads the favorites, has none.
        cloud.server.removeElement("appliances", "ov-1", "favorites", "favoriteId", "fav-1")
        overview.config[SemanticsActions.OnClick].action!!.invoke()
        // The tree's overview: its title and its empty state.
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Favorites_EmptyState_Header"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).containsAll(listOf("Favorites_Title", "Favorites_EmptyState_Body")))
        // Its back (the bar's icon) goes back to the oven.
        AppDriver.nodes(AppDriver.root(oven)).first { it.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { AppDriver.screenTexts(oven).none { it == "Favorites_EmptyState_Header" } }
        assertFalse(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).contains("Favorites_Title"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Remote_Program_Header: TRUE_FAN"))
    }
}
