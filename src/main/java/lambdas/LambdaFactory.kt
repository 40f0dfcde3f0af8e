package lambdas

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Remembered composable lambdas under the group key the compiled screens give them. */
object LambdaFactory {
    /** [block] (a Function of a Composer and changed flags) as a tracked composable lambda of group [key]. */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposeBridge.rememberComposableLambda(key, true, block, composer, 54)
}
