package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Composable lambdas as compiled code builds them. */
object ComposeLambdas {
    /** [block] (a composable lambda class) as a tracked composable lambda remembered under [key]. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
