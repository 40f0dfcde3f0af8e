package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** An item lambda in compiled form ([content] a Function3 of scope, composer and changed flags) as a composable lambda under [key]. */
class TrackedLambda(val content: Any, val key: Int, val tracked: Boolean) {
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, content)
}
