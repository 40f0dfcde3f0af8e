package app.consent.onboarding

import app.care.debugmenu.AppState
import app.flags.PollenData
import app.flags.PollenState
import kotlinx.coroutines.flow.StateFlow

/**
 * The store's pollen slice ([AppState.pollenState]) under the name the pollen screen reads it by
 * (`appState.calneTec.pollenData[applianceId]`).
 */
internal val AppState.calneTec: PollenState
    get() = pollenState

/** The pollen data of each purifier, by appliance id ([PollenState.pollenByAppliance]). */
internal val PollenState.pollenData: Map<String, PollenData>
    get() = pollenByAppliance

/**
 * The store's state flow, read-only, for collectors that take the read-only view of it
 * (`actionHandler.state.asStateFlow()`); the store already hands it out read-only.
 */
internal fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this
