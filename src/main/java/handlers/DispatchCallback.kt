package handlers

import app.viewmodel2.FlowViewModel
import dispatch.ActionDispatcher
import org.koin.core.context.GlobalContext

/**
 * A screen callback that sends the action it is handed to the app's store, by [kind]: kind 9 (the
 * map screen's list) sends it as it is. The screen's [dispatcher] is the effect its actions go to.
 */
class DispatchCallback(val dispatcher: ActionDispatcher, val kind: Int) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? {
        if (kind == 9 && action != null) GlobalContext.get().get<FlowViewModel>().dispatch(action)
        return Unit
    }
}
