package app.main

import androidx.activity.ComponentActivity
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * MainActivity's lazy providers: each index names one root-scope type, and invoking the provider
 * resolves it from the Koin root scope, as app.di4.ServiceFactory does for the other components.
 * 0 is the session's app store, 1 the logger, 2 the feature flags that steer navigation, 3 the
 * text settings (labels). The activity is held only to tie the provider to its owner.
 */
class QuickOptionsViewModel(
    val activity: ComponentActivity,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val koin = GlobalContext.get()
        return when (index) {
            0 -> koin.get<FlowViewModel>()
            1 -> koin.get<DatadogLogger>()
            2 -> koin.get<FeatureToggleManager>()
            else -> koin.get<LabelResolver>()
        }
    }
}
