package app.uistate

/** A screen's latest state as the household and linked-services screens read it; each state kind implements it. */
interface UiState
