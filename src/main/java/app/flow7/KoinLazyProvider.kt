package app.flow7

import U9.ContextService
import app.appliance.state2.ApplianceStateFactory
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
 * - 22 (app.household.HouseholdFeatureGate): the [FeatureToggleManager];
 * - 25 and 28 (the store of app.country.CountryFlowComponent): the [ApplianceStateFactory];
 * - 26 and 29 (its form): the app's context service ([ContextService.instance]).
 * Kind 0 (routes.RouteComponent, whose value is never read) is not joined.
 */
class KoinLazyProvider(private val component: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val koin = (component as? KoinComponent)?.getKoin() ?: GlobalContext.get()
        return when (kind) {
            6, 27 -> koin.get<LabelResolver>()
            22 -> koin.get<FeatureToggleManager>()
            25, 28 -> ApplianceStateFactory
            26, 29 -> ContextService.instance
            else -> throw IllegalStateException("No Koin definition joined for lazy kind $kind")
        }
    }
}
