package app.zallemex

import appliance.oven.CavityPosition
import welvevia.WelveViaChildNode
import welvevia.ApplianceReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether there is anything to show: attributes or a reference must be present, and when all
 * inputs are known and the flag is set, consent must also be given.
 */
internal class SettingsBatchCollector(private val owner: WelveViaViewModel) {
    /**
     * Items are positional: id, node, attribute list, reference, flag, cavity. A value of the
     * wrong type becomes null instead of throwing.
     */
    suspend operator fun invoke(caller: FlowCollector<Boolean>, items: Array<Any?>) {
        val logicalProgramId = items[0] as? String
        val nodeType = items[1] as? WelveViaChildNode
        // Elements that are not nodes are dropped, so a list holding only other types counts as
        // empty.
        val programAttributes = (items[2] as? List<Any?>)?.filterIsInstance<WelveViaChildNode>()
        val settings = items[3] as? ApplianceReference
        val hasLLM = items[4] as? Boolean
        val cavityPosition = items[5] as? CavityPosition

        val result = when {
            // Consent is checked only when the flag is exactly true and all four other inputs are
            // present. A false or null flag skips it.
            logicalProgramId != null && nodeType != null && programAttributes != null && cavityPosition != null && hasLLM == true -> {
                val hasConsent = owner.consentRepository.isConsentGiven(logicalProgramId, nodeType.name, cavityPosition)
                hasConsent && (!programAttributes.isNullOrEmpty() || settings != null)
            }
            else -> {
                (!programAttributes.isNullOrEmpty() || settings != null)
            }
        }
        caller.emit(result)
    }
}
