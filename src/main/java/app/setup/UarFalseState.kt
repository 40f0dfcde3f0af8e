/*
 * ApplianceState for the UAR_FALSE step, holding an appliance identifier plus a header, a non-null
 * body list and button text keys.
 */
package app.setup

import app.api.TextKey

data class UarFalseState(
    val applianceIdentifier: String,
    override val headerTextKey: TextKey,
    override val bodyTexts: List<TextKey>,
    override val buttonTextKey: TextKey
) : ApplianceState() {
    override val type = SetupStep.UAR_FALSE
}
