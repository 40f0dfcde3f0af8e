// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver

/** rememberSaveable in compiled form. */
object SavedState {
    fun rememberSaved(inputs: Array<Any?>, saver: Saver<*, *>?, key: String?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
        ComposeBridge.rememberSaveable(inputs, saver, key, init, composer, changed, defaults)
}
