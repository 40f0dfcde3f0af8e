package appliance.config

import app.api.TextKey

/**
 * A null text means there is no message to show, whatever isError says.
 */
data class ValidationResult(
    val text: TextKey?,
    val isError: Boolean,
) {
    /** [isError], under the name the name checks read. */
    val hasError: Boolean get() = isError
}
