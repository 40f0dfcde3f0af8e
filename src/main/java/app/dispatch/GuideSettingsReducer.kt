package app.dispatch

import app.renlerix.RenleRixGuideViewState
import settings.store.SettingsStore

/**
 * The reducer ActionDispatcher's child lock guide kind (21) hands to the guide's view model once
 * the account settings have loaded, built as GuideSettingsReducer(28, store) over the settings
 * [store]. The guide's state holds only the guide list, which its view model loads itself, so
 * nothing of the settings goes into it: the state stays as it is.
 */
class GuideSettingsReducer(
    val kind: Int,
    val store: SettingsStore,
) : (RenleRixGuideViewState) -> RenleRixGuideViewState {
    override fun invoke(state: RenleRixGuideViewState): RenleRixGuideViewState = state
}
