package app.setup.di

import app.connectivity2.FeatureToggleManager
import app.navigation.ActionFactory
import org.koin.core.component.KoinComponent

/**
 * The Wi-Fi setup's dependencies for its fourth device type, resolved when first read, by [kind]:
 * 11 is the builder of the screens' actions, any other the network dependency (the feature toggles).
 */
class SetupInjection(private val owner: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> ActionFactory()
        else -> owner.getKoin().get<FeatureToggleManager>()
    }
}
