package app.common

import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel

/** The store's current state as commands read it: the signed-in user's [settings] (none before the app state). */
fun FlowViewModel.cmd(): StoreCommandView =
    StoreCommandView((getState() as? AppState)?.let { UserSettings(it.coreState.accountState.userId) })

/** What the store's state gives commands. */
data class StoreCommandView(val settings: UserSettings?)

/** The signed-in user's id. */
data class UserSettings(val userId: String?)
