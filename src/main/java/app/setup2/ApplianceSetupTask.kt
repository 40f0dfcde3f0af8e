package app.setup2

import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of [SetupRouteFactory] for one service action, as the flow block it hands the store
 * (app.zallemex.SuspendDispatcher): [ApplianceSetupCoroutine] on [action] with the factory's
 * dependencies, over the service coroutine's view of [state]; each update it emits goes to the
 * store through the flow.
 */
class ApplianceSetupCoroutine(
    private val action: Action2,
    private val state: ApplianceState,
    private val factory: SetupRouteFactory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        ApplianceSetupCoroutine(
            FlowCollector { update -> collector.emit(update) },
            action,
            SetupState2(
                askPermissions = !state.screenFlow.permissionsWereAccepted,
                flags = SetupState2.Flags(isGuest = state.screenFlow.isGuestFlow),
                logEntries = state.logs,
            ),
            SetupViewModels2.of(factory),
        )
    }
}
