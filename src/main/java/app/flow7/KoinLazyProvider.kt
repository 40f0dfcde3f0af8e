package app.flow7

import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * The initializer of a lazily injected dependency (the `by inject()` of a Koin component): on the
 * first read of the lazy it resolves one definition from the [component]'s Koin, or from the
 * global Koin when the component is none. [kind] names the type, as the callers use it:
 * - 6 (app.usage.CareRepositoryProvider) and 27 (the session of app.country.CountryFlowComponent):
 *   the [LabelResolver];
 * - 22 (app.household.HouseholdFeatureGate): the [FeatureToggleManager].
 * Other kinds (0 for routes.RouteComponent, whose value is never read; 25, 26, 28 and 29 for the
 * store and form of CountryFlowComponent) are not joined yet: their types are not in the build.
 */
class KoinLazyProvider(private val component: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val koin = (component as? KoinComponent)?.getKoin() ?: GlobalContext.get()
        return when (kind) {
            6, 27 -> koin.get<LabelResolver>()
            22 -> koin.get<FeatureToggleManager>()
            else -> throw IllegalStateException("No Koin definition joined for lazy kind $kind")
        }
    }
}
