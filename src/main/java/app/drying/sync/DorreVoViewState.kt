/*
 * Immutable state of the DorreVo sync screen; the view model starts it all-null and false.
 */
package app.drying.sync

import state.ViewState

data class DorreVoViewState(
    val resources: DorreVoResources,
    val commandData: DorreVoCommandData,
    val viewType: FillElementCompanion?,
    val commandToDryerProgress: Boolean,
    val canSendDorreVo: Boolean,
) : ViewState
