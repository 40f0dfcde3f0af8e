/*
 * Backs the fridge boost screen with a Compose state holding the selected boost mode, plus a
 * FridgeAppliance snapshot from which remaining boost time is read. Init starts two collectors,
 * one on the store's state flow and one on its updates flow, each feeding a ViewStateUpdater for
 * this model with case 0 or 1. getDuration and getScale pick the chill cavity for ExtraCool and
 * the freezer cavity for ExtraFreeze.
 */
package app.boost2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.coldstorage.BoostMode
import app.coldstorage.FridgeAppliance
import app.ui10.MelroZaUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class BoostViewModel(
    @JvmField val storeViewModel: ActionViewModel,
) : ModeViewModel() {
    /**
     * Starts with progress off, ExtraCool selected and a zero timer.
     */
    @JvmField val boostState = mutableStateOf(
        RunningBoostViewState(progress = false, BoostMode.ExtraCool, 0.seconds),
    )

    /**
     * getDuration and getScale read remaining time from this snapshot; it starts as MelroZaUtil's
     * default state.
     */
    @JvmField var boostSession: FridgeAppliance = MelroZaUtil.createDefaultState()

    init {
        viewModelScope.launch {
            storeViewModel.actionHandler.store.state.collect(ViewStateUpdater(this@BoostViewModel, 0))
        }
        viewModelScope.launch {
            storeViewModel.actionHandler.store.updates.collect(ViewStateUpdater(this@BoostViewModel, 1))
        }
    }

    override fun getSettings(): Job {
        // Runs StateRefreshLambda in viewModelScope and returns its Job, which is cancelled with
        // the view model's scope.
        return viewModelScope.launch(block = StateRefreshLambda(this@BoostViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun getUiState(): RunningBoostViewState {
        return boostState.value
    }

    override fun getDuration(): Duration {
        val duration = when (getUiState().selectedBoostMode) {
            // A missing cavity or a missing remaining time both give zero seconds.
            BoostMode.ExtraCool -> boostSession.chillCavity?.boostModeTimeToEnd ?: 0.seconds
            BoostMode.ExtraFreeze -> boostSession.freezerCavity?.boostModeTimeToEnd ?: 0.seconds
        }

        return duration
    }

    override fun setMode(boostModeType: BoostMode) {
        // The copy keeps the current progress flag and timer value and changes only the mode.
        boostState.value = getUiState().copy(selectedBoostMode = boostModeType)
    }

    override fun getScale(): Float {
        val timeToEnd = when (getUiState().selectedBoostMode) {
            BoostMode.ExtraCool -> boostSession.chillCavity?.boostModeTimeToEnd
            BoostMode.ExtraFreeze -> boostSession.freezerCavity?.boostModeTimeToEnd
        }
        return if (timeToEnd != null) {
            val secondsToEnd = timeToEnd.toLong(DurationUnit.SECONDS)
            // Full boost length in seconds: 6 hours for extra cool, 12 hours for extra freeze
            val boostDurationAsSeconds = when (getUiState().selectedBoostMode) {
                BoostMode.ExtraCool -> 21600
                BoostMode.ExtraFreeze -> 43200
            }
            // Equals remaining over total: ExtraCool with 5400 s left gives 1 - (21600 - 5400) /
            // 21600 = 1 - 0.75 = 0.25.
            1f - (
                ((boostDurationAsSeconds - secondsToEnd).toFloat()) /
                    boostDurationAsSeconds
                )
        } else {
            // With no remaining time known, the scale is full.
            1f
        }
    }
}
