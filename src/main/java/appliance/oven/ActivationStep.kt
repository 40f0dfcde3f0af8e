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
) {
    /** The step with its text first, as the oven types' activation flows list it. */
    constructor(text: TextKey, resourceToken: String) : this(resourceToken, text)
}
