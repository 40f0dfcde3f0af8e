package uibodies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Runs a composable [body] from compiled-form code (with the caller's composer), in a group of [key]. */
object Bodies {
    fun show(composer: Composer, key: Int, body: @Composable () -> Unit) {
        composer.startReplaceGroup(key)
        composableLambdaInstance(key, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
