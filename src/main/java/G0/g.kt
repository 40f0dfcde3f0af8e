package G0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * Compose's remembered composable lambda under the short name that hand-compiled lambdas call
 * (G0.g.c(key, block, composer); .ci/library-names.md: rememberComposableLambda, which from
 * Kotlin is composableLambda(composer, key, true, block)).
 */
object g {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
