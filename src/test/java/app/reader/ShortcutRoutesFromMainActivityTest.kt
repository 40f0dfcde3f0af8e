package app.reader

import cloud.CloudServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NavDriver
import testsupport.RemoteDriver

/**
 * The shortcut routes of the app's graph ("ToApplianceShortcutScreen/{shortcutView}",
 * "ToAppProgramScreen/{shortcutView}"), from the app's start, signed in with the oven open (one
 * saved favorite): each shows the tree's screen of app.navigation9.ApplianceRoute with its view
 * model's state (the shortcut editor's list model; the app program's texts and button), not the
 * favorites list. No button of this build opens them (the menus that the code gives their entry
 * list none), so the test moves there with the app's navigation controller.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ShortcutRoutesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.json(
        File(CloudServer.SAMPLE).readText().replaceFirst(
            "\"applianceId\": \"ov-1\",",
            "\"applianceId\": \"ov-1\", \"favorites\": [{\"favoriteId\": \"fav-1\", \"favoriteName\": \"Sunday roast\", \"displayOrder\": 0, \"selections\": []}],",
        ),
    )

    @After
    fun stop() = stopKoin()

    @Test
    fun theShortcutRoutesShowTheShortcutScreens() {
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))
        val nav = NavDriver.navController(oven)

        nav.navigate("ToApplianceShortcutScreen/MeatBall")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "ShortcutOverview_Body"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).any { it.contains("ApplianceShortcut_Title") })
        assertFalse(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).any { it.contains("Sunday roast") })
        nav.popBackStack()

        // The app program screen places the favorite that the favorites' view model holds as selected.
        val favorites = KoinPlatform.getKoin().get<FavoriteEditViewModel>()
        favorites.reloadFavorites()
        AppDriver.settle { favorites.state.value.favorites.isNotEmpty() }
        favorites.selectEvent(favorites.state.value.favorites.single(), true)
        nav.navigate("ToAppProgramScreen/Edit")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "ShortcutsHelp1_Diamond_Body"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).any { it.contains("AddToAppliance_Button") })
    }
}
