package app.reader

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations
import testsupport.RemoteDriver

/**
 * Editing a favorite by clicks, from the app's start: the stand-in holds one favorite of the oven; the
 * oven's favorites row's overview chip opens the favorites overview, a tap on the favorite opens its
 * edit screen (ToFavoriteUpdateScreen), whose Save, with a new name typed, sends the name to the
 * stand-in; back on the overview, the favorite shows under its new name. Its Delete, on the same
 * screen, sends the delete and goes back up to the overview.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FavoriteEditFromMainActivityTest {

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
    fun renamesAFavoriteFromTheOverview() {
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))

        // The row's first chip (an icon, just before the favorite's) opens the oven's favorites overview.
        val clickables = AppDriver.nodes(AppDriver.root(oven)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickables[clickables.indexOfFirst { AppDriver.texts(it).contains("Sunday roast") } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { AppDriver.screenTexts(oven).none { it.contains("Remote_Program_Header") } }

        AppDriver.click(oven, "Sunday roast")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Edit_Favorite_Title"))
        AppDriver.type(oven, "Name_Label", "Sunday brunch")
        AppDriver.click(oven, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/updateFavorite/ov-1/fav-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/updateFavorite/ov-1/fav-1").single().body
        assertTrue(sent, sent.contains("\"Sunday brunch\""))

        (oven as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday brunch"))
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).none { it.contains("Edit_Favorite_Title") || it.contains("Sunday roast") })

        // Its Delete sends the delete, and the view model goes back up to the overview, which no longer lists it.
        AppDriver.click(oven, "Sunday brunch")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Edit_Favorite_Title"))
        AppDriver.click(oven, "Delete_Button")
        AppDriver.settle { cloud.server.receivedAt("/deleteFavorite/ov-1/fav-1").isNotEmpty() }
        AppDriver.settle { AppDriver.screenTexts(oven).none { it.contains("Edit_Favorite_Title") } }
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.screenTexts(oven).none { it.contains("Edit_Favorite_Title") || it.contains("Sunday brunch") || it.contains("Home_Home") })
    }
}
