package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The second item of the shape screen's list (kind 0): the shape picked ([third], a remembered
 * state); the shape view state and view model declare nothing to show yet, so it draws nothing.
 * A composable lambda of the item scope, or of none.
 */
class ComposableLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: MutableState<*>,
    private val fourth: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}
