package app.advisor

import app.connectivity2.TrackingDispatcher
import org.koin.core.component.KoinComponent

/**
 * Function-typed provider passed to lazy(): [kind] names the type one call site looks up, and
 * invoking it resolves that type from [component]'s Koin on first access of the owning lazy.
 *
 * Kind 4 is the analytics dispatcher of app.navigation13.ScreenDestination (its lazyValue, whose
 * value the program screens call sendEvent on).
 */
class UseCaseProvider(
    private val component: KoinComponent,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> component.getKoin().get<TrackingDispatcher>()
        else -> throw IllegalStateException("UseCaseProvider has no lookup for kind $kind")
    }
}
