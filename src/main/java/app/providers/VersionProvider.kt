package app.providers

import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * Resolves, by [kind], what app.core2.ApplicationDependencies reads lazily (merged lambda class):
 * kind 18, its state, is the app store that holds it.
 */
class VersionProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> GlobalContext.get().getOrNull<FlowViewModel>()
        else -> null
    }
}
