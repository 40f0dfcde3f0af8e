package app.wellbeing

/** The state of one wellbeing appliance as the removal action reads it (app.callback2.ActionDispatchCoroutine kind 3): its id. */
interface WellbeingState {
    val applianceId: String
}
