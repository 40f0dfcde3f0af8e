/*
 * Restores the probe program for the view model's appliance and cavity when run as a suspending
 * block, then keeps following appliance updates. If the cavity has a stored program and it matches
 * the selected protein (or no protein is selected), the program, doneness, temperature and initial
 * values are copied from it. Otherwise defaults for the selected protein are built, starting at
 * RARE. In both paths the view state is written only after the fields it is built from, and the
 * final collect suspends for as long as the observed flow keeps running.
 */
package app.navigation.events

import Ar.ViewModelCollector
import app.api.Keys
import appliance.oven.CavityPosition
import appliance.oven.Doneness
import Gr.FanFunction
import appliance.protein.ProteinType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.GlobalContext
import app.checkout.models.ApplianceLookup

// Restores the probe program shown for the cavity, then follows appliance updates.
class ProbeLoadContinuation(
    val viewModel: ProgramSelectionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Missing appliance id or appliance data ends the block before any state is touched and
        // before observation starts.
        val applianceId = viewModel.applianceId ?: return
        val knob = viewModel.settingsService.getAppliance(applianceId).get() ?: return

        val cavityPosition = CavityPosition.fromName(viewModel.cavityId)
        val program = viewModel.probeConnectionRepository.findByCavity(knob, cavityPosition)
        val selectedProtein = viewModel.selectedProtein
        // A null selectedProtein accepts any stored program; a selected protein that differs from
        // the program's protein takes the default path.
        if (program != null && (selectedProtein == null || selectedProtein == program.proteinType().name)) {
            val ovenCavityFanFunction = knob.cavityFor(cavityPosition)
            val name = knob.name
            viewModel.selectedProgram = program
            val proteinType = program.proteinType()
            // Only BEEF and LAMB get doneness options; other proteins get null, which is shown as
            // an empty list.
            val donenessOptions = if (proteinType == ProteinType.BEEF || proteinType == ProteinType.LAMB) Doneness.entries else null
            val isSteamOn = program.mode() == FanFunction.STEAM
            viewModel.allPrograms = viewModel.proteinTypeFilter.filterByProteinType(program.proteinType())
            // If the program's doneness matches no option, or the protein has no options, doneness
            // falls back to RARE.
            viewModel.doneness = donenessOptions?.firstOrNull { it == program.doneness() } ?: Doneness.RARE
            viewModel.lastTemperature = ovenCavityFanFunction.temperature.value()
            viewModel.selectedProtein = program.proteinType().name
            // These are the values that the program and steam callbacks compare against to set
            // hasDataChanged.
            viewModel.initialValues = InitiallySetValues(program.proteinType(), viewModel.lastTemperature, viewModel.doneness, isSteamOn)
            // indexOfFirst gives -1 when no entry matches; a null result for other proteins
            // becomes RARE.ordinal in the state below.
            val selectedIndex = donenessOptions?.indexOfFirst { it == program.doneness() }
            viewModel.programs = viewModel.getProgramsByDoneness(viewModel.doneness, false)
            val current = viewModel.viewState
            val temperature = ovenCavityFanFunction.temperature.value()
            val key = Keys.textKey("Temp_DegreesOnly")
            // The label is the localized degrees-only text filled with the cavity's current
            // temperature.
            val temperatureLabel = viewModel.stringResolver.format(key, temperature.toString())
            val temperatureOptions = viewModel.formatTemperatures(viewModel.programs)
            viewModel.viewStateHolder.value = current.copy(
                applianceName = name,
                donenessOptions = donenessOptions ?: emptyList(),
                selectedDonenessIndex = selectedIndex ?: Doneness.RARE.ordinal,
                temperatureLabel = temperatureLabel,
                temperatureOptions = temperatureOptions,
                isSteamOn = isSteamOn,
            )
        } else {
            val name = knob.name
            val proteinType = ProteinType.fromName(viewModel.selectedProtein)
            val donenessOptions = if (proteinType == ProteinType.BEEF || proteinType == ProteinType.LAMB) Doneness.entries else null
            viewModel.allPrograms = viewModel.proteinTypeFilter.filterByProteinType(proteinType)
            viewModel.programs = viewModel.getProgramsByDoneness(Doneness.RARE, true)
            // first() throws NoSuchElementException if no programs are returned for the protein.
            viewModel.lastTemperature = viewModel.programs.first()
            viewModel.viewStateHolder.value = viewModel.buildViewState(name, donenessOptions, viewModel.programs)
        }

        val applianceLookup = GlobalContext.get().get<ApplianceLookup>()
        // Each appliance update goes through ProgramSelectionStep, and collection suspends this
        // block until the flow ends or the scope is cancelled.
        applianceLookup.observe(viewModel.applianceId).onEach(ProgramSelectionStep(viewModel, null, 0) as suspend (Any?) -> Unit)
            .collect(ViewModelCollector(12, viewModel))
    }
}
