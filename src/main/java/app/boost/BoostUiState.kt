package app.boost

/** What the boost screen shows: the boost view model's state (ApplianceViewModelBase.getState()). */
typealias BoostUiState = BoostExpandedViewState
