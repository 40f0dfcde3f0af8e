package injection.scoped

import androidx.compose.runtime.Composer
import injection.KoinInjection
import org.koin.core.scope.Scope

/** The opening half of an inlined koinInject (as [KoinInjection.beginInject]), under the name some screens give it. */
object ScopeInjection {
    @JvmStatic
    fun beginInject(composer: Composer, outerKey: Int, inner: Composer, innerKey: Int): Scope =
        KoinInjection.beginInject(composer, outerKey, inner, innerKey)
}
