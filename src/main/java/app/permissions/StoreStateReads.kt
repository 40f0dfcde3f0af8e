package app.permissions

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel

/**
 * The app state the store holds now, read without suspending ([FlowViewModel.getState]), in the
 * form the permission steps read it (`actionHandler.get().provisioningState`). The app's store is
 * built with the whole [AppState], so the state it holds is one.
 */
internal fun FlowViewModel.get(): AppState = getState() as AppState
