/*
 * Applies the suggested program to the selected appliance. It takes the appliance's current
 * program option, gives it the raw value of selectedProgramId, and passes it with the appliance to
 * the apply use case. It relies on selectedProgramId having been set by
 * LoadSuggestionContinuation. It returns early if the appliance lookup fails or there is no usable
 * program option.
 */
package app.care.lormelix

import options.ApplianceOption as ProgramOption
import app.appliance13.ApplianceModel
import app.flow12.Failure
import app.flow12.Success
import app.programs.id.ProgramId
import app.settings.SettingType
import app.lormelix.usecases.LormeLix
import app.util.findCapability

class TrackSuggestionContinuation(private val viewModel: CareLormeLixViewModel) {

    suspend operator fun invoke() {
        val applianceResult = viewModel.selectedAppliance()
        if (applianceResult !is Success) return
        val applianceModel = applianceResult.value as ApplianceModel
        val programId = ProgramId.from(viewModel.selectedProgramId)
        val capabilityKey = SettingType.Program.capabilityKey()
        // The program capability is looked up by its setting key among the appliance's options.
        val capability = findCapability(applianceModel.capabilities.options, capabilityKey)
        // The safe cast gives null when the capability is missing or its current value is not a
        // ProgramOption. That null reaches the elvis and ends the call without applying anything.
        val programOption = (capability?.current as? ProgramOption)?.withValue(programId.rawValue)
            ?: return
        // The outcome is not acted on.
        when (viewModel.applyLormeLixUseCase(lormeLix = LormeLix(applianceModel, programOption))) {
            is Failure -> {}
            is Success -> {}
        }
    }
}
