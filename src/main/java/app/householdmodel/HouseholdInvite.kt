package app.householdmodel

import app.uistate.UiState

/** Household invite state: the invite code and the household it joins. */
data class HouseholdInvite(val code: String = "", val householdName: String = "") : UiState
