package composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable body in its compiled form ([block], a Function of the composer and changed flags)
 * wrapped as the runtime's composable lambda under the group [key]; [tracked] as the compiler passes it.
 */
fun ComposableContent(block: Any, key: Int, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
