package app.core.di

import app.connectivity2.FeatureToggleManager
import app.navigation.ActionFactory
import org.koin.core.component.KoinComponent

/**
 * The Wi-Fi setup's dependencies for its third device type, resolved when first read, by [kind]:
 * 4 is the network dependency (the feature toggles), 5 the builder of the screens' actions.
 */
class CoreInjection(private val owner: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> ActionFactory()
        else -> owner.getKoin().get<FeatureToggleManager>()
    }
}
