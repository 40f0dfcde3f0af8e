package app.flags

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TextFlag
import kotlinx.coroutines.flow.FlowCollector

class FeatureGate(val settings: FeatureToggleManager) {
    // True when the appliance's model name is listed in the comma-separated value of the flag.
    fun hasFlagValue(appliance: Appliance?, flag: TextFlag): Boolean {
        // A missing flag value gives an empty list, so nothing matches; entries are trimmed,
        // stripped of newlines and uppercased, so " ab1,\nCd2" becomes ["AB1", "CD2"].
        val list = settings.getStringFeature(flag)
            ?.split(",")
            ?.map { it.trim().replace("\n", "").uppercase() }
            .orEmpty()

        // A null appliance, info or model name gives null, which matches no entry, so the result
        // is false.
        return appliance?.info?.modelName?.uppercase().let { list.contains(it) }
    }

    suspend fun resolveEnabled(
        state: AppState,
        applianceId: String,
        event: FlowCollector<UpdatePollenData>,
        result: FlowCollector<BoolResult>,
        isExperienceEnabled: Boolean
    ) {
        val appliance = state.coreState.appliances.getAppliance(applianceId)
        val pollenState = state.pollenState.pollenByAppliance[applianceId]
        
        // An allergen counts only if it is enabled and its risk is not LOW; an allergen with no
        // risk entry is treated as LOW.
        val hasCriticalAllergens = pollenState?.let { pollen ->
            pollen.isOn &&
            hasFlagValue(appliance, TextFlag.TEXT_WB_POLLEN_FLAG) &&
            pollen.pollenMap.any { (allergenId, enabled) ->
                enabled && (pollen.riskData[allergenId] ?: Priority.LOW) != Priority.LOW
            }
        } ?: false

        if (hasCriticalAllergens) {
            // pollenState is non-null here because the check above is false without it.
            event.emit(UpdatePollenData(applianceId, pollenState!!.copy(isOn = false), isExperienceEnabled))
            result.emit(BoolResult(isExperienceEnabled))
        } else {
            // In this branch the result is false even when isExperienceEnabled is true, and no
            // pollen update is emitted.
            result.emit(BoolResult(false))
        }
    }
}
