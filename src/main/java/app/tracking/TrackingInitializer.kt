package app.tracking

import app.connectivity2.AppInfo
import app.connectivity2.TraceDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lazy initializer of the analytics middleware (ProvisioningRepository, role 1), by index:
 * 12 the trace dispatcher, 13 the app's facts (its build number). Nothing of that role reads
 * index 14's store: it holds nothing.
 */
class TrackingInitializer(private val owner: Any?, private val index: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (index) {
        12 -> get<TraceDispatcher>()
        13 -> get<AppInfo>()
        else -> null
    }
}
