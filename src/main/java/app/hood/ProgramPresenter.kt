/*
 * Turns a list of programs into PresentedProgram entries for one appliance, one entry per program
 * and in the same order. Each entry's enabled flag comes from the ProgramFilter, which is given
 * the oven's selected program, probe state and Fahrenheit support. The remapped title and
 * description come from a unit converter that Koin builds once per call.
 */
package app.hood

import app.filter.ProgramFilter
import app.oven.entity.Program
import app.units.UnitConverter
import appliance.oven.OvenPrograms
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

internal object ProgramPresenter : KoinComponent {
    fun presentPrograms(
        applianceId: String,
        programs: List<Program>,
        programFilter: ProgramFilter,
        data: OvenPrograms,
    ): List<PresentedProgram> {
        // calneTec may be null; the factory receives it as it is, and the filter then receives a
        // null model.
        val calneTec = data.calneTec
        // Converter is resolved once per call, not per program; calneTec may be null and is
        // passed to the factory as is.
        val unitConverter: UnitConverter = get<ModelHandlerFactory> {
            parametersOf(
                calneTec,
            )
        }.createHandler()
        // An empty list yields an empty result, but the converter is still built first. icon,
        // market, project and targetDurationDescribed keep their defaults.
        return programs.map { program ->
            PresentedProgram(
                program = program,
                isEnabled = programFilter.isProgramEnabled(
                    applianceId = applianceId,
                    program = program,
                    cookingProgram = data.selectedProgram,
                    model = calneTec?.model,
                    foodProbeState = data.foodProbeInsertionState,
                    supportsFahrenheit = data.supportsFahrenheit,
                ),
                remappedTitle = unitConverter.toUnit(program.targetDurationEntry.title),
                remappedDescription = unitConverter.fromUnit(program.targetDurationEntry.unit),
            )
        }
    }
}
