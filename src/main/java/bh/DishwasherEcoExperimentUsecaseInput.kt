package bh

import app.appliance13.ApplianceModel

/**
 * delayStartInput is nullable, so null means no delayed start was given.
 */
data class DishwasherEcoExperimentUsecaseInput(
    val appliance: ApplianceModel,
    val delayStartInput: String?
)
