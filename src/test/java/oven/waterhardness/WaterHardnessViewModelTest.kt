package oven.waterhardness

import androidx.lifecycle.SavedStateHandle
import app.alvimex.LabelBuilder
import appliance.oven.Firmness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The oven's water hardness screen: the loaded level is selected, saving is offered only for
 * another level, and a unit shows the levels in that unit. The view model is taken from the app's
 * Koin with the screen's arguments.
 */
@RunWith(RobolectricTestRunner::class)
class WaterHardnessViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theOvensLevelIsSelectedAndOnlyAnotherOneCanBeSaved() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<WaterHardnessViewModel> { parametersOf(SavedStateHandle()) }

        viewModel.onApplianceLoaded(Firmness.MEDIUM, isConnected = true)
        val loaded = viewModel.uiState.value
        assertEquals(Firmness.MEDIUM, loaded.whValues[loaded.selectedWaterHardnessIndex].hardness)
        assertFalse(loaded.isButtonEnabled)
        assertEquals(listOf("DH", "MMOL", "MGL"), loaded.unitsChipsItems.map { it.id })

        viewModel.selectWaterHardness(loaded.selectedWaterHardnessIndex + 1)
        assertTrue(viewModel.uiState.value.isButtonEnabled)
        viewModel.selectWaterHardness(loaded.selectedWaterHardnessIndex)
        assertFalse(viewModel.uiState.value.isButtonEnabled)

        viewModel.selectUnit("MMOL")
        assertEquals(1, viewModel.uiState.value.selectedUnitIndex)
        assertEquals(koin.get<LabelBuilder>().valuesFor(1), viewModel.uiState.value.whValues)
        // An unknown unit changes nothing on the screen.
        val before = viewModel.uiState.value
        viewModel.selectUnit("PPM")
        assertEquals(before, viewModel.uiState.value)
    }
}
