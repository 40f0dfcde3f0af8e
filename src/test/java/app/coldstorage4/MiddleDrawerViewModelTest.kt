/*
 * Checks the middle drawer view model against the objects the app's Koin graph provides under
 * Robolectric, read from GlobalContext after AndroidKeyStoreForTests is installed. The first test
 * drives the sheet through applyState and reads the result back through getDevice. The second test
 * seeds the shared FlowViewModel's state flow before it builds the model, so that step must come
 * first.
 */
package app.coldstorage4

import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.coldstorage.CustomTemperatureSetting
import app.coldstorage.DrawerPreset
import app.coldstorage.MeatFishDrawer
import app.coldstorage.MidDrawerCavityState
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.device.maps.DurationFormatter
import app.filter.Temperature
import app.fridgeinfo.createDefaultState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The fridge's middle drawer sheet (built as the store screens' factory builds it, from the app's
 * Koin), before a fridge is known: a chosen preset other than the drawer's current one can be
 * saved, the default custom setting cannot. With a fridge shown, the sheet shows that fridge's
 * drawer.
 */
@RunWith(RobolectricTestRunner::class)
class MiddleDrawerViewModelTest {

    /**
     * Stopping Koin after each test clears GlobalContext, so the next test does not reuse this
     * test's graph or the state left in its FlowViewModel.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aPresetCanBeSavedButNotTheDefaultCustomSetting() {
        // This runs before any Koin lookup below, so every object resolved from the graph comes
        // after the install.
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        val model = MiddleDrawerViewModel(koin.get<ActionViewModel>(), koin.get<LabelResolver>(), koin.get<TrackingDispatcher>(), koin.get<DurationFormatter>())
        // With no fridge in the store, save starts disabled and the header resolves to its key
        // name.
        assertFalse(model.getDevice().isSaveButtonEnabled)
        assertEquals("MiddleDrawer_Header", model.getLabel())

        val meatFish = MeatFishDrawer(2.0)
        // MeatFishDrawer(2.0) differs from the drawer's current choice, so it becomes the
        // selection and enables save.
        model.applyState(meatFish)
        assertEquals(meatFish, model.getDevice().selectedMidDrawerOption)
        assertTrue(model.getDevice().isSaveButtonEnabled)

        // Save turns off again for the default custom setting, even though it differs from the
        // meat and fish choice just made.
        model.applyState(CustomTemperatureSetting.DEFAULT)
        assertFalse(model.getDevice().isSaveButtonEnabled)
    }

    @Test
    fun theDrawerOfTheFridgeShownIsKeptWhenTheTasksAreRead() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        val store = koin.get<FlowViewModel>()
        val state = store.getState() as AppState
        val presets = DrawerPreset.values().asList()
        // Arguments go by position; DeliSnacks is the current preset and every DrawerPreset value
        // is offered.
        val drawer = MidDrawerCavityState(DrawerPreset.DeliSnacks, 0, null, Temperature(3.0, 37.0), false, emptyList(), false, false, presets, null)
        val fridge = createDefaultState().copy(id = "f1", midDrawerCavity = drawer)
        // The state is set before the model exists, and the asserts follow construction directly,
        // so the model takes the drawer of the fridge whose id equals selectedApplianceId as it is
        // built.
        store.stateFlow.value = state.copy(
            coreState = state.coreState.copy(applianceListState = ApplianceListState(listOf(fridge), selectedApplianceId = "f1")),
        )
        val model = MiddleDrawerViewModel(koin.get<ActionViewModel>(), koin.get<LabelResolver>(), koin.get<TrackingDispatcher>(), koin.get<DurationFormatter>())
        assertEquals(DrawerPreset.DeliSnacks, model.getDevice().selectedMidDrawerOption)
        assertEquals(presets, model.getDevice().optionsList)
    }
}
