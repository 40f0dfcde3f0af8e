package appliance.oven

import app.api.TextKey

/**
 * A single step of an activation flow.
 *
 * @property resourceToken The resource identifier of the step.
 * @property text The text of the step.
 */
data class ActivationStep(
    val resourceToken: String,
    val text: TextKey,
)
