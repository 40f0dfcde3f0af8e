package injection

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope

/**
 * The opening half of an inlined koinInject of the hand-compiled screens: opens the outer replace
 * group [outerKey], takes the composition's Koin scope and opens the inner group [innerKey]; the
 * caller remembers the instance it gets from the scope and closes both groups.
 */
object KoinInjection {
    @JvmStatic
    fun beginInject(composer: Composer, outerKey: Int, inner: Composer, innerKey: Int): Scope {
        composer.startReplaceGroup(outerKey)
        val scope = ComposeBridge.currentKoinScope(composer, 0)
        inner.startReplaceGroup(innerKey)
        return scope
    }
}
