package injection

import app.actions2.ActionViewModel
import app.connectivity2.DatadogLogger
import liveactivity.LiveActivityPushManager
import org.koin.core.component.KoinComponent

/**
 * The lazy dependencies of an Android service that is a Koin component (the messaging service):
 * [kind] names which one [component]'s Koin gives: 13 the app's logger (DatadogLogger), 14 the
 * store's view model (ActionViewModel), 15 the live activity push handler (LiveActivityPushManager).
 */
class ServiceDependencies(private val component: KoinComponent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> component.getKoin().get<DatadogLogger>()
        14 -> component.getKoin().get<ActionViewModel>()
        15 -> component.getKoin().get<LiveActivityPushManager>()
        else -> throw IllegalArgumentException("No service dependency of kind $kind")
    }
}
