package app.sysavan

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The assisted cooking programs list, its view model from the app's Koin with the navigation
 * arguments (a path of categories): programs that cannot be fetched end loading with an empty
 * list and an error, and leaving goes back to the expanded oven card of the appliance.
 */
@RunWith(RobolectricTestRunner::class)
class WelveViaProgramsV2ViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedFetchEndsWithAnEmptyListAndLeavingGoesBackToTheOvenCard() {
        AndroidKeyStoreForTests.install()
        val arguments = SavedStateHandle(mapOf("applianceId" to "oven-1", "welveViaPath" to "Bakery/Bread"))
        val model = GlobalContext.get().get<WelveViaProgramsV2ViewModel> { parametersOf(arguments) }

        model.refresh()
        // The list's state follows the view model's flags on the main looper: let it take up the refresh first.
        shadowOf(Looper.getMainLooper()).idle()
        repeat(1500) { if (model.pages.value.isLoading || !model.pages.value.hasError) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.pages.value.isLoading)
        assertTrue(model.pages.value.hasError)
        assertTrue(model.pages.value.nodesList.isEmpty())

        model.onOvenExpanded()
        val route = model.navigation.value
        assertTrue(route.needsProcessing)
        assertTrue(route.isBackToExpandedView)
        assertEquals("appliance_card_expanded/ovenExpandedViewRoute/oven-1", route.destination)
    }
}
