package app.oven2

import app.appliance21.CavityOptionsViewState
import app.appliance21.CavityProgramsViewState
import app.appliance21.OvenExpandedCameraSnapshotViewState
import app.appliance21.OvenOptionsViewState
import app.oven.favorites.CavityFavoritesViewState
import app.oven.favorites.OvenFavoritesViewState
import appliance.oven.CavityPosition

// What app.oven2.OvenScreenContent reads from the states of this build, under the names it gives.

/** The oven is connected while the screen's state does not say it is disconnected. */
internal val OvenExpandedViewState.isConnected: Boolean get() = !isDisconnected

/** The programs hint: no state of this build turns it on, so it stays off. */
internal val OvenExpandedViewState.isHintEnabled: Boolean get() = false
internal val OvenExpandedViewState.isHintPending: Boolean get() = false

/** The options are shown where some cavity has options. */
internal val OvenOptionsViewState.isVisible: Boolean get() = cavityStates.isNotEmpty()

/** A cavity's options entry is enabled where its timer or food probe card is. */
internal val OvenOptionsViewState.cavityOptions: Map<CavityPosition, CavityOptionsViewState>
    get() = cavityStates.mapValues { (_, options) ->
        CavityOptionsViewState(options.timerCardState.isEnabled || options.foodProbeCardState.isEnabled)
    }

/** The favorites' per-cavity states (OvenFavoritesViewState keeps them as a map of cavity to state). */
@Suppress("UNCHECKED_CAST")
internal val OvenFavoritesViewState.cavities: Map<CavityPosition, CavityFavoritesViewState>
    get() = cavityStates as Map<CavityPosition, CavityFavoritesViewState>

/** The camera preview is shown where the oven has a camera. */
internal val OvenExpandedCameraSnapshotViewState.isCameraAvailable: Boolean get() = shouldShowOvenCamera
