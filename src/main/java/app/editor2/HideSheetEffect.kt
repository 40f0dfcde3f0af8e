package app.editor2

import app.core.SessionHelper
import app.map2.FocusClearCallback
import d0.t1_2

/**
 * Differs from ShowSheetEffect only in passing 4 rather than 3 to FocusClearCallback.
 */
class HideSheetEffect(private val store: SessionHelper) : suspend (d1.F_2) -> Unit {
    override suspend operator fun invoke(action: d1.F_2) {
        t1_2.d(action, null, null, FocusClearCallback(store, 4))
    }
}
