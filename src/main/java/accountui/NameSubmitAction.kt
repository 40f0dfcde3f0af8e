// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package accountui

import androidx.compose.runtime.MutableState
import app.account2.SetName
import store.Store

/** The Next button of the account name screen ([kind] 10): stores the typed name, then goes on. */
class NameSubmitAction(val store: Store, val onNext: Function0<*>, val name: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        store.dispatch(SetName((name.value as String).trim()))
        onNext.invoke()
    }
}
