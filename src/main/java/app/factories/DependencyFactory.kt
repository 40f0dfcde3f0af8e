package app.factories

import app.connectivity2.CacheManager
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves, by [kind], what [component] reads lazily (merged lambda class):
 * kind 29, its cache, is the app's cache manager.
 */
class DependencyFactory(private val component: KoinComponent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        29 -> GlobalContext.get().getOrNull<CacheManager>()
        else -> null
    }
}
