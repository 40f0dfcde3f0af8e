package app.plan.di

import app.connectivity2.FeatureToggleManager
import app.navigation.ActionFactory
import org.koin.core.component.KoinComponent

/**
 * The Wi-Fi setup's dependencies, resolved when first read, by [kind]: 7, 9 and 23 are the network
 * dependency (the feature toggles the screens read), 8, 10 and 24 the builder of the screens'
 * actions.
 */
class PlanInjection(private val owner: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8, 10, 24 -> ActionFactory()
        else -> owner.getKoin().get<FeatureToggleManager>()
    }
}
