package app.hoodautobreeze

import state.ViewState

/**
 * UI state of the hood's auto breeze setting card: the card's title and description, whether auto
 * breeze is switched on, whether a change is in progress, and whether the hood is unavailable (the
 * switch is then not interactive). A fresh state shows empty texts with nothing switched on.
 */
data class HoodAutoBreezeViewState(
    @JvmField val inProgress: Boolean = false,
    @JvmField val title: String = "",
    @JvmField val description: String = "",
    @JvmField val isAutoBreezeOn: Boolean = false,
    @JvmField val isApplianceUnavailable: Boolean = false,
) : ViewState
