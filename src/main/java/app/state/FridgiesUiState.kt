package app.state

import app.appliance.state.ApplianceListState

/** What the feed item content reads of the home: the user's appliances ([applianceState]). */
data class FridgiesUiState(val applianceState: ApplianceListState = ApplianceListState())
