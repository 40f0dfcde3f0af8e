/*
 * Holds the oven water hardness screen's state and performs its actions. Construction reads
 * applianceId from saved state, takes its collaborators from the global Koin context and launches
 * the load, which fills the state through onApplianceLoaded and reports failures to handleError.
 * The selected indices are kept both in fields and in uiState, and save reads the field. Changing
 * the level enables saving only when it differs from the level the oven reported.
 */
package oven.waterhardness

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.checkout.models.ApplianceLookup
import app.connectivity2.LabelResolver
import app.alvimex.ConfigHolder
import app.alvimex.LabelBuilder
import app.hood.ui.ListItem
import appliance.oven.Firmness
import appliance.oven.GlucoseUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class WaterHardnessViewModel(savedState: SavedStateHandle) : WaterHardnessActions() {

    var selectedWaterHardnessIndex: Int = 0
    var selectedUnitIndex: Int = 0
    /**
     * Level the oven reported at load; selectWaterHardness compares against it to enable the
     * button.
     */
    var initialWaterHardnessIndex: Int = 0
    override val uiState: MutableStateFlow<OvenWaterHardnessViewState> =
        MutableStateFlow(OvenWaterHardnessViewState(false, false, false, emptyList(), emptyList(), 0, 0))
    /**
     * Null when the argument is missing, in which case both load and save return without doing
     * anything.
     */
    val applianceId: String? = savedState.get<String>("applianceId")
    internal val applianceRepository: ApplianceLookup = GlobalContext.get().get()
    val settingsRepository: ConfigHolder = GlobalContext.get().get()
    val waterHardnessMapper: LabelBuilder = GlobalContext.get().get()
    val resourceProvider: LabelResolver = GlobalContext.get().get()

    init {
        // Until the load delivers, uiState holds empty lists with progress false.
        viewModelScope.launch { loadApplianceState(this@WaterHardnessViewModel) }
    }

    fun showSnackbar(message: String?, isError: Boolean) {
        val currentState = currentSideEffect()
        val msg = message ?: ""
        val okText = resourceProvider.getString(Keys.textKey("Ok_Button"))
        val newState = currentState.copy(isVisible = true, isError = isError, message = msg, actionLabel = okText)
        sideEffects.value = newState
        // Clears progress too, so a failed load or save stops the spinner even if its caller would
        // not.
        val updatedState = uiState.value.copy(progress = false)
        uiState.value = updatedState
    }

    override fun save() {
        if (applianceId == null) return
        viewModelScope.launch { saveWaterHardness(this@WaterHardnessViewModel) }
    }

    override fun selectUnit(itemId: String) {
        val iterator = uiState.value.unitsChipsItems.iterator()
        var index = 0
        // Linear search for the chip whose id matches; with chips DH, MMOL, MGL, itemId MMOL gives
        // 1, and an unknown id gives -1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            val item = iterator.next()
            if (item.id == itemId) break
            index++
        }
        selectedUnitIndex = index
        // An unknown id still stores -1 in selectedUnitIndex but leaves the state unchanged.
        if (index < 0) return

        val currentState = uiState.value
        val selected = selectedUnitIndex
        // The level list is rebuilt for the new unit, but selectedWaterHardnessIndex stays as it
        // was, so the same position remains selected.
        val unitSelected = currentState.copy(
            whValues = waterHardnessMapper.valuesFor(selected),
            selectedUnitIndex = selected
        )
        uiState.value = unitSelected
    }

    override fun selectWaterHardness(index: Int) {
        selectedWaterHardnessIndex = index
        val newState = uiState.value.copy(
            isButtonEnabled = initialWaterHardnessIndex != index,
            selectedWaterHardnessIndex = index
        )
        uiState.value = newState
    }

    /** A failed load or save is shown the same way as any other message. */
    fun handleError(message: String?, isError: Boolean) = showSnackbar(message, isError)

    /**
     * Fills the screen from the loaded oven: one chip per unit, the levels in the selected unit,
     * and the oven's current level selected (which is also the level that saving compares with).
     */
    fun onApplianceLoaded(waterHardness: Firmness?, isConnected: Boolean) {
        // Chips follow enum order, and a chip is selected when its ordinal equals
        // selectedUnitIndex.
        val units = GlucoseUnit.entries.map { unit ->
            ListItem(id = unit.name, text = unitLabel(unit), selected = unit.ordinal == selectedUnitIndex)
        }
        val values = waterHardnessMapper.valuesFor(selectedUnitIndex)
        // When no level matches, for example when waterHardness is null, indexOfFirst gives -1 and
        // coerceAtLeast turns it into 0, so the first level is selected.
        val index = values.indexOfFirst { it.hardness == waterHardness }.coerceAtLeast(0)
        initialWaterHardnessIndex = index
        selectedWaterHardnessIndex = index
        uiState.value = uiState.value.copy(
            progress = false,
            isButtonEnabled = false,
            isOvenDisconnected = !isConnected,
            unitsChipsItems = units,
            whValues = values,
            selectedUnitIndex = selectedUnitIndex,
            selectedWaterHardnessIndex = index,
        )
    }

    /**
     * The when covers DH, MMOL and MGL without an else branch.
     */
    private fun unitLabel(unit: GlucoseUnit): String = when (unit) {
        GlucoseUnit.DH -> "°dH"
        GlucoseUnit.MMOL -> "mmol/l"
        GlucoseUnit.MGL -> "mg/l"
    }
}
