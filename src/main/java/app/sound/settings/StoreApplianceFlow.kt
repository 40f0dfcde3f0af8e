package app.sound.settings

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The appliance the app store's screens work on now (the appliance list's current source, or null),
 * each time it changes: the flow the sound settings collect their fridge from.
 */
val FlowViewModel.applianceFlow: Flow<Any?>
    get() = state.map { (it as? AppState)?.coreState?.applianceListState?.currentSource }.distinctUntilChanged()
