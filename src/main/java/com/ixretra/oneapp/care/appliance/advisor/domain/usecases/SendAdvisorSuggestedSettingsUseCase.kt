package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import albevex.ApplianceHandlers
import app.appliance.command.OptimisticSyncSuspendAction
import app.appliance.model.Appliance
import app.appliance.settings.UserSelection
import app.appliance11.ApplianceDetailsPath
import app.appliance11.ApplianceListEntities
import app.appliance13.asApplianceModel
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.care2.SolroNixMapper
import app.core2.UpdateApplianceFromModel
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.stepper.StepperLogger
import app.viewmodel2.FlowViewModel
import appliance.clean.CommandQueue
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import extensions.createApplianceViewModel
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import prefixes.KnownPrefix
import selections.parseItems
import settings.ApplianceSettingsRepository

/**
 * Sends the settings the care advisor suggested (and the user kept) to the selected appliance, as
 * the user's selections: first as the tree's own step of this use case does (OptimisticSyncSuspendAction
 * kind 2: the selection kept on the device as "LastCareAdvisorUserSelection", then the optimistic
 * update of an appliance model), then as the appliance's commands (each setting under its user
 * selections, built as the pessimistic use case builds them) through the repository that use case
 * sends with (PUT /sendCommands/{id}). Once the cloud took them, the appliance is read again from the
 * cloud into the store ([UpdateApplianceFromModel]), so its screen shows what it now reports.
 */
class SendAdvisorSuggestedSettingsUseCase(
    val flowViewModel: FlowViewModel,
    val sendUserSelectionsOptimisticUseCase: SendUserSelectionsOptimisticUseCase,
    val sendUserSelectionsPessimisticUseCase: SendUserSelectionsPessimisticUseCase? = null,
    val solroNixMapper: SolroNixMapper? = null,
    val commandQueue: CommandQueue? = null,
    val stepperLogger: StepperLogger? = null,
) : FlowEventHandler<List<UserSelection>, OptionalValue> {

    override suspend fun handleEvent(event: List<UserSelection>): OptionalValue {
        val appliance = (flowViewModel.getState() as? AppState)?.applianceListState?.selectedAppliance()
            ?: return Failure(PelrovoError("sendAdvisorSuggestedSettings failed: no appliance selected"))
        val model = appliance.asApplianceModel()
            ?: return Failure(PelrovoError("sendAdvisorSuggestedSettings failed: ${appliance.id} takes no selections"))
        OptimisticSyncSuspendAction(this, event, appliance, 2).invoke()
        val selections = event.map { UserSelection(userSelectionPath(it.selection), it.value) }
        val commands = model.createApplianceViewModel().buildCommands(selections.parseItems())
        val repository = sendUserSelectionsPessimisticUseCase?.applianceSettingsRepository
            ?: GlobalContext.get().get<ApplianceSettingsRepository>()
        val answer = repository.sendCommands(model.id, commands)
        if (!answer.success) {
            return Failure(PelrovoError(answer.errorResponse?.message ?: "sendAdvisorSuggestedSettings failed"))
        }
        readAgain(appliance)
        return Success(Unit)
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(selections: List<UserSelection>): OptionalValue = handleEvent(selections)

    /** A suggested setting's name (the advisor names them inside the user selections) as the appliance's property path. */
    private fun userSelectionPath(name: String): String =
        if (name.contains('/')) name else KnownPrefix.UserSelections.prefix + name

    /** Reads [appliance] again from the cloud and puts it into the store (as the care screens' own sends do). */
    private suspend fun readAgain(appliance: Appliance) {
        val koin = GlobalContext.get()
        val token = koin.get<AuthRepository>().getAccessToken()
        val answer = CloudCalls.text(koin.get<AuthApiClient>(), HttpMethod.GET, ApplianceDetailsPath(appliance.id).toString(), token)
        val text = answer.data ?: return
        val entity = runCatching { ApplianceListEntities.decodeOne(Json.parseToJsonElement(text)) }.getOrNull() ?: return
        val updated = runCatching { ApplianceHandlers.resolveEntityHandler(entity).withEntity(entity, appliance.calneTec, null) }.getOrNull()
            ?: return
        flowViewModel.onAction(UpdateApplianceFromModel(updated))
    }
}
