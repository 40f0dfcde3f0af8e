package app.reader

import app.appliance.model.Appliance
import app.favorite.Favorite
import favorites.FavoriteSuccess
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import cloud.CloudServer
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The oven's favorites, from the app's start (the stand-in seeded with stubs/cloud/sample.json and
 * one saved favorite of the oven): a user signs in and opens the oven, whose screen shows the
 * oven's favorite from the stand-in; the favorites' view model (Koin's, serving the opened oven)
 * lists it, saves a new one (the stand-in receives it) and deletes the saved one (the stand-in
 * receives the delete, and the view model goes back up from the screen that deleted and drops it
 * from its list). The save and delete are driven on the view model from the oven's screen, as their
 * own screens drive it.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class FavoritesFromMainActivityTest {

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
    fun listsSavesAndDeletesTheOvensFavorites() {
        // The oven's screen (opened from the home) shows the oven's favorites in its favorites row.
        val oven = RemoteDriver.openAppliance("Kitchen oven")
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Sunday roast"))
        assertTrue(cloud.server.receivedAt("/getApplianceFavorites/ov-1").isNotEmpty())

        // The favorites' view model, as the favorites screens get it from Koin, serves the opened oven.
        val viewModel = KoinPlatform.getKoin().get<FavoriteEditViewModel>()
        viewModel.reloadFavorites()
        AppDriver.settle { viewModel.state.value.favorites.isNotEmpty() }
        assertEquals(listOf("Sunday roast"), viewModel.state.value.favorites.map { it.favoriteName })
        val appliance = viewModel.appliance as Appliance
        assertEquals("ov-1", appliance.id)

        val created = runBlocking { viewModel.createFavorite.createFavorite(appliance, Favorite(favoriteName = "Pizza")) }
        assertTrue(created.toString(), created is FavoriteSuccess)
        assertTrue(cloud.server.receivedAt("/createFavorite/ov-1").single().body.contains("\"Pizza\""))

        viewModel.selectEvent(viewModel.state.value.favorites.single(), true)
        viewModel.deleteSelectedFavorite()
        AppDriver.settle { cloud.server.receivedAt("/deleteFavorite/ov-1/fav-1").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/deleteFavorite/ov-1/fav-1").size)
        // After the delete the view model goes back towards the favorites overview (up from the screen that
        // deleted: here the oven, so the home shows), and its list no longer holds the deleted favorite.
        assertTrue(AppDriver.screenTexts(oven).toString(), AppDriver.waitForText(oven, "Home_Home"))
        assertTrue(viewModel.state.value.favorites.none { it.favoriteName == "Sunday roast" })
    }
}
