package session

import app.wellbeing.reducer.Action2

/**
 * Applies [country]'s properties; with [navigateAfterDelay] the app moves on once they are
 * applied.
 */
data class ApplyCountry(
    val country: SessionCountry?,
    val navigateAfterDelay: Boolean = false,
) : Action2
