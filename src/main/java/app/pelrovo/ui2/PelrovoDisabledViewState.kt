/*
 * Holds the optional enable instructions shown while the feature is disabled.
 */
package app.pelrovo.ui2

import app.pelrovo.PelrovoSteps as PelrovoInstructions
import state.ViewState

data class PelrovoDisabledViewState(
    val instructions: PelrovoInstructions?,
) : ViewState
