/*
 * Builds the program personalization list for the selected appliance. It reads every program key
 * from the appliance's first program option and splits those keys into the ones listed in
 * configuration.programsToShow and the rest. The result holds the shown items first, then the
 * hidden ones, along with the unchanged programsToShow list. No selected appliance, or any
 * exception, gives a Failure.
 */
package com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases

import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OperationResult
import app.flow12.Success
import helpers.getOptions
import lookup.getProgramWrapper
import options.ApplianceOption
import app.personalization.GetProgramPersonalizationUseCaseResult
import app.personalization.ProgramPersonalizationItem
import program.ProgramId
import app.care.debugmenu.AppState
import viewmapper.ProgramOptionItem
import app.viewmodel2.FlowViewModel
import app.screens2.currentState
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.configuration

class GetProgramPersonalizationUseCase(
    private val applianceSelector: FlowViewModel
) : FlowEventHandler<Any, Any?> {

    override suspend fun handleEvent(event: Any): OperationResult<GetProgramPersonalizationUseCaseResult> {
        // The event must be Unit. Anything else throws before the try, so it never becomes a
        // Failure.
        event as Unit
        return try {
            // The AppState cast is inside the try, so a state of another type becomes a Failure
            // rather than a crash.
            val appliance = (applianceSelector.currentState() as AppState).phCoreState
                ?: return Failure(PelrovoError("No appliance selected"))

            val programsToShow = appliance.configuration.programsToShow

            val allProgramKeys = getProgramKeys(appliance)

            // List minus keeps the order of allProgramKeys, so shown items follow the appliance's
            // order, not the order of programsToShow. Entries the appliance lacks are dropped. For
            // example, keys [A,B,C] with programsToShow [C,A,X] give hidden [B] and shown [A,C].
            val hiddenPrograms = allProgramKeys - programsToShow.toSet()

            val shownPrograms = allProgramKeys - hiddenPrograms.toSet()

            Success(
                GetProgramPersonalizationUseCaseResult(
                    items = shownPrograms.toPersonalizationItems(shown = true) +
                        hiddenPrograms.toPersonalizationItems(shown = false),
                    programsToShow = programsToShow
                )
            )
        } catch (e: Exception) {
            Failure(PelrovoError(message = e.message, cause = e))
        }
    }

    companion object {
        /**
         * Uses only the first option component for the current program wrapper, leaving out
         * unsupported options. It needs that component's first option to be a ProgramOptionItem
         * whose value is an ApplianceOption; an empty list or any other type gives no keys.
         */
        fun getProgramKeys(appliance: ApplianceModel): List<ProgramId> {
            val prgWrapper = getProgramWrapper(appliance.configuration.components)
            val component = appliance.getCapabilities().getOptions(
                showUnSuppported = false,
                selectedProgram = prgWrapper
            ).firstOrNull()
            val option = component
                ?.options
                ?.firstOrNull() as?
                ProgramOptionItem
            val programKeys = (option?.value as?
                    ApplianceOption)?.values() ?: emptyList()
            val res = programKeys.map { ProgramId.from(it) }

            return res
        }

        fun List<ProgramId>.toPersonalizationItems(shown: Boolean) =
            map { ProgramPersonalizationItem(it, shown) }
    }
}
