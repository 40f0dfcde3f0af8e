/*
 * Serves oven program actions over an injected controller, saver, profile repository and value
 * source. Program lists are observed by running each appliance emission from the controller
 * through loadOvenPrograms. Starting a program is gated by a food-probe check on one appliance
 * type. Saving first routes one appliance emission through the save action and then sends a single
 * control command.
 */
package appliance.programs

import appliance.cooking.ui.OvenActionEvent as OpenCooking
import welvevia.CavityMode
import app.appliance.FoodProbeInsertionState
import appliance.oven.OvenPrograms
import appliance.oven.ProgramField
import appliance.oven.CookingItem as ProgramType
import app.appliance17.ControlCommand
import controller.ProgramSaver
import app.coroutine3.ResumeDispatcher
import app.oven.entity.Program
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.take
import app.loader.OvenController
import org.koin.core.component.KoinComponent
import app.remote.ActionRouter2 as ActionRouter
import requests.serveRequest
import app.support.ValueSupplier
import app.timer2.ProfileRepository
import app.appliance8.ApplianceValues

class OvenProgramsUseCase(
    path: OvenController,
    getAppliance: ProgramSaver,
    sender: ProfileRepository,
    apiHandler: ApplianceValues,
) : KoinComponent {
    
    private val applianceStore = path
    private val programStore = getAppliance
    private val sendGateway = sender
    private val foodProbeValidator = apiHandler

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observePrograms(
        applianceId: String,
        applianceType: String?
    ): Flow<ValueSupplier<OvenPrograms>> {
        // flatMapMerge collects each inner one-value flow as it arrives, so a new programs result
        // follows every appliance update.
        return applianceStore.observeOven(applianceId, false)
            .flatMapMerge { resource -> loadOvenPrograms(resource, applianceType) }
    }

    fun canStartProgram(
        applianceId: String,
        programWithCapabilities: Program,
        cavityUnknown: ProgramType?,
        applianceType: String?,
        foodProbeInsertionState: FoodProbeInsertionState,
        isCooking: Boolean
    ): Boolean {
        // Only CASSIA_PUX with the probe inserted is checked; areEqual is null-safe, so a null
        // applianceType returns true.
        return if (Intrinsics.areEqual(applianceType, "CASSIA_PUX") && foodProbeInsertionState == FoodProbeInsertionState.INSERTED) {
            // Here a null cooking item or an empty set of selectable values blocks the start.
            cavityUnknown != null && foodProbeValidator.getSelectableValues(applianceId, programWithCapabilities, cavityUnknown, isCooking).isNotEmpty()
        } else true
    }

    suspend fun saveProgram(
        applianceId: String,
        program: Program,
        cavityMode: CavityMode
    ): Any? {
        val openCooking = OpenCooking.PROGRAM_SAVE
        val saver = programStore
        // take(1) ends this collection after the first appliance emission, so the command below is
        // sent only after that emission is handled.
        saver.applianceStore.observeOven(applianceId, false).take(1)
            .collect(ResumeDispatcher(ActionRouter(cavityMode, openCooking, saver, 7), 15))
        val controlCommands = listOf(
            ControlCommand(
                ProgramField.PROGRAM.formatForCavity(cavityMode),
                program.type.name
            )
        ).toTypedArray()
        return sendGateway.api.serveRequest(applianceId, *controlCommands)
    }
}
