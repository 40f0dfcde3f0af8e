package accountflow

import app.viewmodel2.FlowViewModel

/**
 * Base of the account flow's action handlers: each names the store it works on and what confirming
 * an account deletion does; [dispatch] hands a step or action to that store.
 */
abstract class AccountActionHandler(store: FlowViewModel) {

    abstract fun getStore(): FlowViewModel

    /** What happens when the user confirms deleting the account. */
    abstract fun confirmDeletion()

    /** Hands [action] to the store. */
    fun dispatch(action: Any) {
        getStore().dispatch(action)
    }
}
