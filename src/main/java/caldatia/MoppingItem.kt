package caldatia

import androidx.compose.runtime.Composer
import app.ui11.MoppingScreensBridge
import cleaning.RvcMoppingFlow

/**
 * One page of the mopping tutorial pager in its compiled form (explicit [composer] and [changed]),
 * as app.coroutine.timed.ScreenContentLambda (kind 3) calls it; the Java bridge draws it.
 */
fun MoppingItem(item: RvcMoppingFlow, composer: Composer, changed: Int) {
    MoppingScreensBridge.MoppingItem(item, composer, changed)
}
