/*
 * Emits one fixed action, imported here under the alias LoginAction, into whichever collector the
 * caller passes.
 */
package app.verifyemail

import app.auth.AccountAlertState as LoginAction
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2 as Action

class EmitActionCoroutine {
    suspend fun emitLogin(collector: FlowCollector<Action>) {
        collector.emit(LoginAction)
    }
}
