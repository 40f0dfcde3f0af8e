// Thin adapter to the Compose runtime (not a stand-in for any service): the compiled lambda
// classes pass their composable bodies as ComposableContent(body, key, tracked), which is the
// runtime's composable lambda instance, androidx.compose.runtime.internal.ComposableLambdaImpl(key,
// tracked, body), with its arguments in another order.
package app.wrapper

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The composable lambda that runs [block] (a lambda class taking the Composer and the changed
 * flags after its own parameters), as the composable function type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableContent(block: Any, key: Int, tracked: Boolean): T =
    ComposableLambdaImpl(key, tracked, block) as T
