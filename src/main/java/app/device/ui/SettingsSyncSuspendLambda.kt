package app.device.ui

import app.account.ApplianceEffectHandler
import app.actions2.ActionViewModel
import kotlinx.coroutines.CoroutineScope
import app.connectivity2.LabelResolver
import app.requests.PendingRequest as LifetimeContinuation
import app.snackbar.SnackbarController

/**
 * Suspend lambda run with a CoroutineScope; it builds one ApplianceEffectHandler from its
 * constructor arguments and collects the store's effects into it on each invocation.
 */
internal class SettingsSyncSuspendLambda(
    private val manager: ActionViewModel,
    private val settingsUseCase: (Any?) -> Unit,
    private val syncUseCase: (Any?) -> Unit,
    private val stringProvider: LabelResolver,
    private val settingsRepository: SnackbarController,
    private val request: LifetimeContinuation
) : suspend (CoroutineScope) -> Unit {

    // Feeds the manager's settings updates into an ApplianceEffectHandler.
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = manager.actionHandler.effects
        val effectHandler = ApplianceEffectHandler(settingsUseCase, syncUseCase, stringProvider, settingsRepository,
            manager, request)
        // The scope parameter is never used; the effects are collected until the caller is cancelled.
        handler.collect(effectHandler)
    }
}
