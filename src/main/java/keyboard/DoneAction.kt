// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.account2.SetName
import store.Store

/** The keyboard's done key on the account name screen ([kind] 17): stores the typed name, then goes on. */
class DoneAction(val store: Store, val onNext: Function0<*>, val name: MutableState<*>, val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        store.dispatch(SetName((name.value as String).trim()))
        onNext.invoke()
    }
}
