package app.householdmodel

import app.uistate.UiState

/** Household members state: the members and the pending join requests. */
data class HouseholdMembers(
    val members: List<HouseholdMemberDetails> = emptyList(),
    val joinRequests: List<HouseholdMemberDetails> = emptyList(),
) : UiState
