/*
 * Turns one appliance result into a one-value flow of the oven programs to show for a cavity. A
 * failed result keeps its cause. A successful one has its cavity's programs reduced to those the
 * name repository can label. On SUPEX ovens it may also gain a pro steam entry and lose
 * sub-programs that a grouping program covers. The remaining list is then packed with the cavity's
 * state and the appliance metadata.
 */
package appliance.programs

import welvevia.CavityMode
import appliance.oven.CavityUnknownKind
import appliance.oven.Appliance as ModelAppliance
import appliance.oven.OvenFamily
import welvevia.OvenObject
import appliance.oven.OvenPrograms
import app.cooking.ProgramRepository
import app.oven.entity.Program
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import appliance.programs.programNames

/**
 * Maps the appliance state to the list of oven programs that can be shown for the given cavity.
 */
internal fun OvenProgramsUseCase.loadOvenPrograms(
    resource: ValueSupplier<ModelAppliance>,
    applianceType: String?
): Flow<ValueSupplier<OvenPrograms>> {
    // Any ValueSupplier state other than Failure or Success also ends as a Failure, but with no
    // cause attached.
    val result: ValueSupplier<OvenPrograms> = when (resource) {
        is Failure -> Failure(OneError("OvenProgramsUseCase.getOvenPrograms", resource.error.cause))
        is Success -> {
            val appliance = resource.data
            // The cavity is chosen once from applianceType, and every later step reads programs
            // and state from that one cavity.
            val calneTec = appliance.cavityInfo(CavityMode.fromName(applianceType))
            val selectedType = calneTec.selectedProgram()?.type
            // If nothing is selected, or the selected type is not a CavityUnknownKind, the mode is
            // reported as UNKNOWN.
            val selectedMode = (selectedType as? CavityUnknownKind) ?: CavityUnknownKind.UNKNOWN
            val knownPrograms = calneTec.programs.filter { it.type != CavityUnknownKind.UNKNOWN }
            // The repository is resolved from Koin on each call, with this appliance's metadata as
            // its parameter.
            val mapper = get<ProgramRepository> { parametersOf(appliance.metadata()) }.programNames()
            val namedPrograms = knownPrograms.filter {
                // A program stays only if the mapper returns non-null for both its title lookup
                // and its tab lookup.
                mapper.getList(it.type.title) != null && mapper.getAllTabs(it.type.code()) != null
            }
            var programs: List<Program> = namedPrograms
            if (OvenFamily.resolve(appliance.metadata()?.type ?: "") == OvenFamily.SUPEX &&
                namedPrograms.none { it.type == CavityUnknownKind.PRO_STEAM }
            ) {
                // Pro steam is offered as a program once at least three of its sub-programs are available
                val availableSubPrograms = CavityUnknownKind.PRO_STEAM.subPrograms().filter { subProgram ->
                    namedPrograms.map { it.type }.contains(subProgram)
                }
                // Example: if three of PRO_STEAM's sub-programs are named programs, 3 >= 3 and
                // PRO_STEAM is added with an empty list; with two, nothing is added.
                if (availableSubPrograms.size >= 3) {
                    val withElraTix = programs.toMutableList()
                    withElraTix.add(Program(CavityUnknownKind.PRO_STEAM, emptyList()))
                    // Only this path sorts, by type name; otherwise the named programs keep their
                    // incoming order.
                    programs = withElraTix.sortedWith(SortingComparator(0))
                }
            }
            val shownPrograms = programs.filter { program ->
                val type = appliance.metadata()?.type ?: ""
                // On SUPEX ovens, programs that belong to a grouping program are hidden
                !(OvenFamily.resolve(type) == OvenFamily.SUPEX && programs.any { other ->
                    val otherType = other.type
                    // Only types that are OvenObject can hide others.
                    otherType is OvenObject && otherType.subPrograms().contains(program.type)
                })
            }
            val isAvailable = calneTec.isAvailable()
            val metadata = appliance.metadata()
            Success(
                OvenPrograms(
                    ArrayList<Any>(shownPrograms),
                    selectedMode,
                    isAvailable,
                    calneTec.cavityState,
                    metadata,
                    calneTec.cavityDetails
                )
            )
        }
        else -> Failure(OneError("OvenProgramsUseCase.getOvenPrograms"))
    }
    // flowOf emits this single result and completes, so each upstream appliance emission yields
    // exactly one programs value.
    return flowOf(result)
}
