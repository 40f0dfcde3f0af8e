package app.editor2

import app.core.SessionHelper
import app.map2.FocusClearCallback
import d0.t1_2

/**
 * Differs from HideSheetEffect only in passing 3 rather than 4 to FocusClearCallback.
 */
class ShowSheetEffect(private val store: SessionHelper) : suspend (d1.F_2) -> Unit {
    override suspend operator fun invoke(action: d1.F_2) {
        t1_2.d(action, null, null, FocusClearCallback(store, 3))
    }
}
