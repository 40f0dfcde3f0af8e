package appliance.programs

import app.support.Failure
import app.support.Success
import appliance.oven.Appliance
import appliance.oven.OvenPrograms
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow
import outcome.Outcome

/**
 * The oven's program list for an oven load in the oven controller's form ([Outcome]): a loaded
 * oven is a [Success], a failed load a [Failure] with its error.
 */
internal fun OvenProgramsUseCase.loadOvenPrograms(
    resource: Outcome<Appliance>,
    applianceType: String?,
): Flow<ValueSupplier<OvenPrograms>> = loadOvenPrograms(
    when (resource) {
        is Outcome.Success -> Success(resource.value)
        is Outcome.Failure -> Failure(resource.error)
    },
    applianceType,
)
