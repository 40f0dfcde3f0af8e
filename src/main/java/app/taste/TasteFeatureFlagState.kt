/*
 * Reducer state holding the first-time flag and an appliance id that may be null.
 */
package app.taste

import app.wellbeing.reducer.State

data class TasteFeatureFlagState(
    val itsFirstTime: Boolean,
    val applianceId: String?
) : State {

}
