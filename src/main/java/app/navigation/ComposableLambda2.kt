package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The second item of the shape screen's list (kind 0): the shape picked ([third], a remembered
 * state); the shape view state and view model declare nothing to show yet, so it draws nothing.
 *
 * A composable lambda of the item scope only (a 2-parameter form too would make the runtime's
 * arity check fail).
 */
class ComposableLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: MutableState<*>,
    private val fourth: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        return Unit
    }
}
