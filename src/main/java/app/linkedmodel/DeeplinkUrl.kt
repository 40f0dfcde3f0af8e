package app.linkedmodel

import app.uistate.UiState

/** Linked-services state: the links the screen lists, one row each. */
data class DeeplinkUrl(val links: List<String> = emptyList()) : UiState
