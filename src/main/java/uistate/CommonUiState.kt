package uistate

import app.animation.LogLevel2

/** The part of a screen's state that every screen shares: the message it shows, and of what kind. */
data class CommonUiState(
    val message: String? = null,
    val messageType: LogLevel2? = null,
) {
    companion object {
        /** [state] showing [message] as a message of [type]. */
        fun withError(state: CommonUiState, message: String, type: LogLevel2): CommonUiState =
            state.copy(message = message, messageType = type)
    }
}
