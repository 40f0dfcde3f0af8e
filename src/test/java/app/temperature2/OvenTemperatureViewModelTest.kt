/*
 * Gets the temperature view model from the global Koin container with a saved state naming
 * appliance O1 and cavity upper. The test keystore is installed before each test, and Koin is
 * stopped after it. The tests call buildState directly with a list of temperatures, the current
 * one, a program and a hint. They check the returned view state together with the state the model
 * keeps: pickerState, selectedIndex, tooltipState and steamifyState.
 */
package app.temperature2

import androidx.lifecycle.SavedStateHandle
import appliance.oven.OvenProgram
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The oven's temperature picker (the screen's model from the app's Koin): its state for a program's temperatures. */
@RunWith(RobolectricTestRunner::class)
class OvenTemperatureViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stopping Koin after each test means no container is carried into the next one.
     */
    @After
    fun stop() = stopKoin()

    private fun model(): OvenTemperatureViewModel =
        GlobalContext.get().get { parametersOf(SavedStateHandle(mapOf("applianceId" to "O1", "cavityId" to "upper"))) }

    @Test
    fun theTemperaturesOfAProgramArePickedFromWithTheCurrentOneSelected() {
        val model = model()
        // The flag is set before buildState so the test can see whether it is carried into the
        // returned state.
        model.pickerState = model.pickerState.copy(isTooltipNeeded = true)

        // Takes any program other than the two steam ones, so the ordinary, non-steam path is
        // taken.
        val state = model.buildState(listOf(150, 180, 200), 180, OvenProgram.values().first { it != OvenProgram.STEAMIFY && it != OvenProgram.STEAM_FRY }, "hint")

        assertEquals(listOf(150, 180, 200), state.availableValues)
        assertEquals(3, state.availableValuesFormatted.size)
        // 180 sits at index 1 of [150, 180, 200], so index 1 is selected both in the returned
        // state and in the model.
        assertEquals(1, state.selectedValueIndex)
        assertEquals(1, model.selectedIndex)
        assertEquals(state.availableValuesFormatted[1], state.selectedValue)
        assertTrue(state.isTooltipNeeded)
        assertFalse(state.isSteamify)
        // A temperature the program does not offer selects the first one.
        assertEquals(0, model.buildState(listOf(150, 180), 170, OvenProgram.STEAMIFY, "").selectedValueIndex)
    }

    @Test
    fun steamProgramsShowTheirOwnTooltipAndNoTemperaturesIsAFailure() {
        val model = model()
        model.pickerState = model.pickerState.copy(isTooltipNeeded = true)

        val steam = model.buildState(listOf(100, 130), 130, OvenProgram.STEAMIFY, "")
        assertTrue(steam.isSteamify)
        // For a steam program the ordinary tooltip flag is off in the result, even though
        // pickerState had it on; the steam tooltip is filled instead.
        assertFalse(steam.isTooltipNeeded)
        assertNotNull(steam.steamifyTemperatureTooltip)

        // An empty list gives the default view state and marks both the tooltip and steam states
        // for processing, the tooltip with a message.
        val none = model.buildState(emptyList(), null, OvenProgram.STEAMIFY, "")
        assertEquals(OvenTemperaturePickerViewState(), none)
        assertTrue(model.tooltipState.needsProcessing)
        assertTrue(model.tooltipState.message.isNotEmpty())
        assertTrue(model.steamifyState.needsProcessing)
        // Without a program nothing is shown and nothing is reported.
        assertEquals(OvenTemperaturePickerViewState(), model().buildState(listOf(150), 150, null, ""))
    }

    @Test
    fun theTooltipFlagKeepsTemperaturesLoadedWhileItWasRead() {
        val model = model()
        runBlocking {
            // The refresh reads the tooltip flag off this thread, so the second launch's write to
            // availableValues can land before the refresh writes pickerState back.
            launch { StateRefreshCoroutine(model).invoke() }
            // Runs while the flag is read on the IO dispatcher.
            launch { model.pickerState = model.pickerState.copy(availableValues = listOf(150, 180)) }
        }
        // This holds only if the refresh applies the flag to pickerState as it stands after the
        // read, not to a copy taken before it.
        assertEquals(listOf(150, 180), model.pickerState.availableValues)
    }
}
