// Stands in for a composable body taking a scope, in compiled form; the merged lambda app.ui.SwitchLambda2 names it here.

package composables

import androidx.compose.runtime.Composer

/** A composable body with a scope: scope, composer and changed flags in. */
fun interface ComposableBlock {
    fun call(scope: Any?, composer: Composer, changed: Int)
}
