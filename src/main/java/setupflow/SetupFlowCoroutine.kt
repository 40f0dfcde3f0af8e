package setupflow

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The middleware work of one setup flow [action] (app.setup2.SetupActionProcessor's
 * ApplianceState2 and SetupFlowAction branch) over the setup [state], as the flow block the store
 * collects. In this tree these actions change the setup's steps in the reducer alone
 * (app.setup2.SetupFlowReducer), and their work runs in the store's setup handler
 * (app.setup2.SetupFlowHandler), so nothing follows here. Unreached in this build:
 * SetupActionProcessor is registered nowhere (app/di5 keeps it unbound; the store runs no
 * store.ActionMiddleware), and no class implements SetupFlowAction.
 */
class SetupFlowCoroutine(
    val component: SetupFlowComponent,
    val state: ApplianceState,
    val action: Action2,
    val channel: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
