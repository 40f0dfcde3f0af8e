package providers

import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent

/**
 * A merged initializer of lazily resolved dependencies: invoking it resolves, from [component]'s
 * Koin, the type its [kind] names. 15: the app's LabelResolver.
 */
class SharedInitializers(
    private val component: KoinComponent,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> component.getKoin().get<LabelResolver>()
        else -> throw IllegalArgumentException("SharedInitializers has no kind $kind")
    }
}
