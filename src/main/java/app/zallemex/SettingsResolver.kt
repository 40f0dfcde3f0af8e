/*
 * Turns an array of six positional inputs into one optional setting string by checking consent
 * through the dialog state, deriving a flag, and asking the cooking repository for an
 * attribute-based value before falling back to the default setting.
 */
package app.zallemex

import appliance.oven.CavityPosition
import welvevia.WelveViaChildNode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the setting value found for the attributes, falling back to the default setting;
 * emits null when the program id, node or cavity is missing.
 */
internal class SettingsResolver(private val owner: WelveViaViewModel) {
    suspend operator fun invoke(caller: FlowCollector<String?>, items: Array<Any?>) {
        val logicalProgramId = items[0] as? String
        val nodeType = items[1] as? WelveViaChildNode
        val attribute = (items[2] as? List<Any?>)?.filterIsInstance<String>()
        val hasSurvey = items[3] as? Boolean
        val isFlow = items[4] as? Boolean
        val cavityPosition = items[5] as? CavityPosition

        val result = when {
            logicalProgramId != null && nodeType != null && cavityPosition != null -> {
                val consentGiven = owner.consentDialogState.isConsentGiven(logicalProgramId, nodeType.name)
                // The flag is true only when hasSurvey is exactly false, isFlow is exactly true
                // and consent is given, so a null in either Boolean, such as hasSurvey null,
                // yields false.
                val hasFlow = (hasSurvey == false && isFlow == true && consentGiven)
                val value = attribute?.let {
                    owner.cookingRepository.findSettingValue(logicalProgramId, it, hasFlow)
                }
                value ?: owner.cookingRepository.findDefaultSetting(logicalProgramId, nodeType.name, hasFlow)
            }
            else -> null
        }
        caller.emit(result)
    }
}
