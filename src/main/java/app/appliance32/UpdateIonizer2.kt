/*
 * Command turning an appliance's ionizer on or off, which reports progress through a Boolean
 * callback.
 */
package app.appliance32

import settings.OnOffState

internal data class UpdateIonizer2(
    override val applianceId: String,
    val ionizer: OnOffState,
    val progress: (Boolean) -> Unit
) : ApplianceIdCommand() {
    /**
     * Prints as UpdateIonizer.
     */
    override fun toString(): String =
        "UpdateIonizer(applianceId=$applianceId, ionizer=$ionizer, progress=$progress)"
}
