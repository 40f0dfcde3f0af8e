package app.setup

import app.api.TextKey

/** The wifi password step of the setup: its texts, the network and what the user entered. */
data class PasswordState(
    val id: String,
    val title: TextKey,
    val description: TextKey,
    val passwordInstruction: TextKey,
    val passwordHint: String,
    val incorrectPasswordError: TextKey,
    val savePasswordText: TextKey,
    val savePasswordSubtext: TextKey,
    val connect: TextKey,
    val savePassword: Boolean,
    val networkName: String,
    val isLoading: Boolean,
    val passwordError: TextKey?,
    val isEnabled: Boolean,
)
