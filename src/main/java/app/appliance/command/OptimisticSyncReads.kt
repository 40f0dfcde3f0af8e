package app.appliance.command

import app.ac.commands.AcCommandSender
import app.appliance.model.ConnectionState
import app.appliance.registry.ApplianceCommandService
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.connectivity2.CacheManager
import app.viewmodel2.FlowViewModel
import app.wellbeing.network.AcCommandRequest
import appliance.clean.CommandQueue
import care2.ChangeApplianceOptionInput
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import app.userselections.SendOptimisticUserSelectionsParam
import org.koin.core.context.GlobalContext

// What OptimisticSyncSuspendAction reads of its owners, in the form it calls them.

/** The components of an appliance as its kind 0 sends them: through [commandSender]. */
class ComponentsManager(val commandSender: ApplianceCommandService)

/** Kind 1: the option change, as a call. */
suspend operator fun ChangeApplianceOption.invoke(input: ChangeApplianceOptionInput) = changeOption(input)

/** The cache of the command queue; without a queue, the app's cache (Koin). */
val CommandQueue?.cache: CacheManager
    get() = this?.cacheManager ?: GlobalContext.get().get()

/** Kind 2: the use case that sends the user's selections. */
val SendAdvisorSuggestedSettingsUseCase.selectionService: SendUserSelectionsOptimisticUseCase
    get() = sendUserSelectionsOptimisticUseCase

suspend fun SendUserSelectionsOptimisticUseCase.sendUserSelections(param: SendOptimisticUserSelectionsParam) = handleEvent(param)

/** Whether an air conditioner takes commands now ([isEnabled]: while it is connected). */
class AcCommandConfig(val isEnabled: Boolean)

val WellbeingAc.config: AcCommandConfig
    get() = AcCommandConfig(connectionState == ConnectionState.Connected)

/** The mode of the air conditioner selected in the app's store (null when none is). */
class AcModeProvider {
    fun get(): Any? {
        val state = GlobalContext.getOrNull()?.getOrNull<FlowViewModel>()?.currentState as? AppState
        val ac = state?.applianceListState?.selectedAppliance() as? WellbeingAc ?: return null
        return ac.mode.value ?: ac.mode.option
    }
}

val AcCommandSender.modeProvider: AcModeProvider
    get() = AcModeProvider()

/**
 * An air conditioner's command call under the signed-in user's token: success when the cloud
 * took the command. An empty token sends nothing and fails.
 */
class AcCommandApi(private val client: ApplianceCommandClient, private val auth: AuthRepository) {
    /** Sends [request] to [applianceId] ([calneTec]: the appliance's own info; the path names it by id). */
    suspend fun sendCommand(applianceId: String, calneTec: Any?, request: AcCommandRequest, suffix: String): Result<Unit> {
        val token = auth.getAccessToken()
        if (token.isEmpty()) return Result.failure(IllegalStateException("sendCommand failed"))
        val response = client.sendCommand(token, applianceId, request, suffix)
        return if (response.success) Result.success(Unit) else Result.failure(IllegalStateException(response.errorResponse?.message ?: "sendCommand failed"))
    }
}

val AcCommandSender.api: AcCommandApi
    get() = AcCommandApi(commandSender, responseSource)
