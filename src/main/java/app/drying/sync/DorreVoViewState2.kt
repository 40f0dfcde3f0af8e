package app.drying.sync

import dorrevo.DorreVoInfo
import dorrevo.DorreVoMode
import dorrevo.DorreVoTitle
import state.ViewState

/**
 * The sync card's state in the shape its card reducer (actions.ActionHandler kinds 8 and 21) builds
 * and reads: the card's texts, its title and how it is shown.
 */
data class DorreVoViewState2(
    val info: DorreVoInfo,
    val title: DorreVoTitle,
    val mode: DorreVoMode?,
) : ViewState
