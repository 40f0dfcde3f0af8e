package app.progress2

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.command.CommandSender
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.errorreport.ErrorReportingModule
import app.wellbeing.reducer.Action2
import coroutine.ApplianceRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// The tasks that app.errorreport.ErrorReportingModule (its event kind) runs for the actions of this
// package, in the call form that it uses (a task built with its inputs, then run on the flow's
// collector); each hands on to the function of the same name in this package.

/** Loads the appliance of a [LoadSolroNix] ([loadApplianceCoroutine]). */
class LoadApplianceCoroutine(
    private val module: ErrorReportingModule,
    private val action: Action2
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.loadApplianceCoroutine(module, action)
    }
}

/** Reloads the appliance when it is offline with a usable status ([pauseStateCoroutine]). */
class PauseStateCoroutine(
    private val appState: AppState,
    private val module: ErrorReportingModule
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.pauseStateCoroutine(appState, module)
    }
}

/** Sends the commands of a ConnectRequest ([sendPushEffectCoroutine]); it emits nothing. */
class SendPushEffectCoroutine(
    private val appState: AppState,
    private val module: ErrorReportingModule,
    private val action: Action2
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        sendPushEffectCoroutine(appState, module, action)
    }
}

/** Retries the last push notification's command where it applies ([navigationCoroutine]). */
class NavigationCoroutine(
    private val action: Action2,
    private val channel: MutableSharedFlow<Action2>,
    private val module: ErrorReportingModule,
    private val appState: AppState
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.navigationCoroutine(appState, action, module, channel)
    }
}

/** The command sender of an event-kind module: its lazy holder's value. */
val ErrorReportingModule.getCommandSender: CommandSender
    get() = (holder as Lazy<*>).value as CommandSender

/** What loads one appliance afresh for [loadApplianceCoroutine]. */
val ErrorReportingModule.getRecipeUpdater: ApplianceLoader
    get() = ApplianceLoader(getKoin().get())

/**
 * Loads the appliance [update]'s id names afresh: the account's appliance list is reloaded from
 * the cloud, not from the memory cache ([ApplianceRepositoryImpl.refresh]), and the appliance
 * with that id is taken from it. A failed load answers its error; an appliance that the list no
 * longer holds answers an error too.
 */
class ApplianceLoader(private val repository: ApplianceRepositoryImpl) {
    suspend fun update(applianceId: String): ApiResponse<Appliance> {
        val response = repository.refresh(forceRefresh = true, withImages = true, notify = true)
        if (!response.success) return ApiResponse(response.errorResponse, null, false)
        val appliance = response.data?.list?.firstOrNull { it.id == applianceId }
            ?: return ApiResponse(ErrorResponse("Appliance $applianceId not found", 0), null, false)
        return ApiResponse(null, appliance, true)
    }
}
