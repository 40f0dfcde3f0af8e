/*
 * Keeps the boost bottom sheet state in a Compose mutable state. Whenever the appliance flow
 * emits, it refreshes the cavity boost flags and the compartment count. The latest appliance is
 * also kept in settings, so setMode can pick the timer limit for the chosen mode. setMode and
 * setFreezeEnabled change the state by copying it, while showFreezeDialog changes the navigation
 * state instead.
 */
package app.boost3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.coldstorage.BoostMode
import app.coldstorage.FridgeAppliance
import app.ui10.ApplianceHelpers
import app.ui10.MelroZaUtil
import app.ui10.isBoostRunning
import app.viewmodel2.melroZaFlow
import app.viewmodel2.settingsFlow
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class BoostViewModel(
    @JvmField val storeViewModel: ActionViewModel
) : FreezeViewModel() {

    /**
     * Starts from the default appliance state, so setMode has cavity data before the first
     * emission arrives.
     */
    private var settings: FridgeAppliance = MelroZaUtil.createDefaultState()

    /**
     * Built from null because the non-null branch of createState calls getState, which would read
     * this property before it is initialised.
     */
    private val boostState = mutableStateOf(createState(null))

    init {
        viewModelScope.launch {
            storeViewModel.actionHandler.melroZaFlow
                .collect { melroZa ->
                    settings = melroZa

                    // Every other field carries over from the current state, so isBoostRunning is
                    // not recomputed from the new cavity flags until setMode runs again.
                    boostState.value = createState(settings)
                }
        }

        viewModelScope.launch {
            storeViewModel.actionHandler.settingsFlow.collect { }
        }
    }

    /**
     * Launches the sync job in viewModelScope, so it is cancelled when the view model is cleared,
     * and returns its Job.
     */
    override fun getStateFlow(): Job = viewModelScope.launch(block = SyncFreezeStateJob(this@BoostViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /**
     * With null, returns all-off defaults with ExtraCool selected and a zero timer limit.
     */
    private fun createState(melroZa: FridgeAppliance?) = if (melroZa == null) {
        BoostBottomSheetViewState(
            false,
            false,
            BoostMode.ExtraCool,
            0.seconds,
            false,
            isChillCavityBoostRunning = false,
            isFreezerCavityBoostRunning = false,
            hasOneCompartment = false
        )
    } else {
        getState().copy(
            isChillCavityBoostRunning = melroZa.chillCavity.isBoostRunning(),
            isFreezerCavityBoostRunning = melroZa.freezerCavity.isBoostRunning(),
            hasOneCompartment = ApplianceHelpers.isFreestandingFridgeOrFreezer(melroZa.calneTec)
        )
    }

    override fun showFreezeDialog() {
        val state = currentNavigateTo()
        // Keeps the rest of the navigation state and only flags it for processing with a hidden
        // modal sheet.
        _navigateTo.value = state.copy(
            needsProcessing = true,
            bottomSheetState = ModalBottomSheetState(SheetState.Hidden, true)
        )
    }

    override fun getState(): BoostBottomSheetViewState {
        return boostState.value
    }

    override fun setFreezeEnabled(enabled: Boolean) {
        boostState.value = getState().copy(isVisible = enabled)
    }

    override fun setMode(selectedBoostMode: BoostMode) {
        boostState.value = getState().copy(
            selectedBoostMode = selectedBoostMode
        )

        // Runs after the mode write, so the when reads the new mode; for example, ExtraFreeze with
        // the freezer cavity boosting gives isBoostRunning true.
        boostState.value = getState().copy(
            isBoostRunning = when (getState().selectedBoostMode) {
                BoostMode.ExtraCool -> getState().isChillCavityBoostRunning
                BoostMode.ExtraFreeze -> getState().isFreezerCavityBoostRunning
            }
        )

        // The timer limit comes from the cavity that matches the selected mode.
        val chillMax = settings.chillCavity?.let {
            if (getState().selectedBoostMode == BoostMode.ExtraCool)
                it.boostModeTimeMax
            else null
        }
        val freezeMax = settings.freezerCavity?.let {
            if (getState().selectedBoostMode == BoostMode.ExtraFreeze)
                it.boostModeTimeMax
            else null
        }
        // At most one of the two is non-null; if the cavity matching the mode is absent, the limit
        // falls back to zero seconds.
        val max = chillMax ?: freezeMax ?: 0.seconds
        boostState.value = getState().copy(
            maxTimerValue = max
        )
    }
}
