package bh

import app.appliance13.ApplianceModel

/**
 * delayStartInput is nullable, so null means no delayed start was given.
 */
data class DishwasherEcoExperimentUsecaseInput(
    val appliance: ApplianceModel,
    val delayStartInput: String?
) {
    /** The id of the appliance the experiment runs on. */
    val applianceId: String
        get() = appliance.id
}
