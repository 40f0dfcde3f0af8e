package app.reader

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.navigation16.ToApplianceShortcutNavigationScreen
import cloud.CloudServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import screen.OpenScreen
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations
import testsupport.RemoteDriver

/**
 * Saving a favorite by clicks, from the app's start: the stand-in holds one favorite of the oven; the
 * oven's favorites row's add chip opens the new favorite's screen (ToFavoriteCreateScreen), whose
 * Save, with a name typed, sends the favorite to the stand-in and returns to the oven, whose row shows it.
 * The shortcut offer that the view model gives after a save instead, for an appliance that takes
 * shortcuts (FavoriteEditViewModel.navigateAfterSave; none of this build does), opens the shortcut
 * screen that adds the saved favorite (ToApplianceShortcutScreen/Create).
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FavoriteCreateFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.json(
        File(CloudServer.SAMPLE).readText().replaceFirst(
            "\"applianceId\": \"ov-1\",",
            "\"applianceId\": \"ov-1\", \"favorites\": [{\"favoriteId\": \"fav-1\", \"favoriteName\": \"Sunday roast\", \"displayOrder\": 0, \"selections\": []}],",
        ),
    )

    @Before fun noInfiniteAnimations() = NoInfiniteAnimations.install()

    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun savesANewFavoriteFromTheOvensRow() {
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))

        // The row's last chip (an icon, just after the favorites) adds a favorite.
        val clickables = AppDriver.nodes(AppDriver.root(oven)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val add = clickables[clickables.indexOfFirst { AppDriver.texts(it).contains("Sunday roast") } + 1]
        add.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "NewFavorite_Title"))

        AppDriver.type(oven, "Name_Label", "Pizza night")
        AppDriver.click(oven, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/createFavorite/ov-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/createFavorite/ov-1").single().body
        // It holds the oven's current program and temperature (the stand-in's oven: TRUE_FAN at 180).
        assertTrue(sent, sent.contains("{\"selection\":\"program\",\"value\":\"TRUE_FAN\"}") &&
            sent.contains("{\"selection\":\"targetTemperatureC\",\"value\":\"180\"}"))

        // Save returns to the oven by itself, whose favorites row shows the new favorite beside the stored one.
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Remote_Program_Header"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).none { it.contains("NewFavorite_Title") })
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Pizza night"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).contains("Sunday roast"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Snackbar_SaveFavorite_Success Pizza night"))

        // The oven is no ApplianceModel, so the save offered no shortcut; the view model's offer, as
        // navigateAfterSave sends it, goes through the app's navigation to the shortcut screen.
        val favorites = KoinPlatform.getKoin().get<FavoriteEditViewModel>()
        favorites.navigate(OpenScreen(ToApplianceShortcutNavigationScreen()), favorites.navigator)
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "AddToAppliance_Title"))
        // Its body names the favorite just saved, the one the view model holds as selected.
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).contains("AddFavorite_Body Pizza night"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).none { it.contains("Remote_Program_Header") })

        // Back on the oven, a tap on the new favorite starts it: its program and temperature reach the oven.
        (oven as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.click(oven, "Pizza night")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/ov-1").isNotEmpty() }
        val started = cloud.server.receivedAt("/sendCommands/ov-1").single().body
        assertTrue(started, started.contains("\"program\":\"TRUE_FAN\"") && started.contains("\"targetTemperatureC\":180"))
    }
}
