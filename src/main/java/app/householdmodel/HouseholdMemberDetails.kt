package app.householdmodel

import app.uistate.UiState

/** One household member as the member details screen shows it. */
data class HouseholdMemberDetails(
    val id: String = "",
    val name: String = "",
    val email: String = "",
    val isOwner: Boolean = false,
) : UiState
