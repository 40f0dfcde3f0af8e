/*
 * Checks the route a CavityControlsViewModel publishes after a control is selected. The view model
 * comes from the global Koin context and is built from a SavedStateHandle. Each test builds a
 * model, calls onControlSelected, drains the main looper with idle and then reads routeState. The
 * expected route joins a screen name, the applianceId argument and the cavity position with
 * slashes.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import app.oven2.ItemType
import appliance.oven.CavityPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** The route a cavity control leads to (the view model from the app's Koin), for an oven it does not know. */
@RunWith(RobolectricTestRunner::class)
class CavityControlsViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    /**
     * Stops the global Koin context after each test so the next test starts with a fresh one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Koin passes the SavedStateHandle as a parameter. With no pairs the handle is empty, so the
     * model has no applianceId.
     */
    private fun model(vararg args: Pair<String, String>): CavityControlsViewModel =
        GlobalContext.get().get { parametersOf(SavedStateHandle(mapOf(*args))) }

    /**
     * Ten rounds of idling the main looper with a 20 ms sleep between them take about 200 ms. This
     * gives work posted to the main thread time to land before routeState is read.
     */
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    @Test
    fun theProbeTemperatureOpensThePickerAndOtherControlsTheProteinTypes() {
        val model = model("applianceId" to "OV-1")
        model.onControlSelected(ItemType.FOOD_PROBE_TEMPERATURE, CavityPosition.UPPER)
        idle()
        assertEquals("calleTecTemperaturePickerViewRoute/OV-1/UPPER", model.routeState.value)
        model.onControlSelected(ItemType.PROGRAMS, CavityPosition.BOTTOM)
        idle()
        assertEquals("assistedFoodProbeProteinTypesViewRoute/OV-1/BOTTOM", model.routeState.value)
    }

    @Test
    fun withoutAnApplianceNoRouteIsPublished() {
        // There is no applianceId key, so selecting a control leaves routeState null.
        val model = model()
        model.onControlSelected(ItemType.PROGRAMS, CavityPosition.SINGLE)
        idle()
        assertEquals(null, model.routeState.value)
    }
}
