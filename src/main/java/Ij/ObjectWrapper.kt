package Ij

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * The initializer of a lazily injected dependency of a Koin component (like app.flow7.KoinLazyProvider,
 * typed for Kotlin's `by` delegates): on the first read it resolves one definition from the
 * [component]'s Koin, or from the global Koin when the component is none. [kind] names the type, as
 * AppFlipActivity uses it: 21 the [DatadogLogger], 22 the [FeatureToggleManager].
 */
class ObjectWrapper<T>(private val component: Any?, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val koin = (component as? KoinComponent)?.getKoin() ?: GlobalContext.get()
        return when (kind) {
            21 -> koin.get<DatadogLogger>()
            22 -> koin.get<FeatureToggleManager>()
            else -> throw IllegalStateException("No Koin definition joined for lazy kind $kind")
        } as T
    }
}
