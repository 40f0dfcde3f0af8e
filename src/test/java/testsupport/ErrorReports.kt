package testsupport

import app.analytics.AnalyticsEvent
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import app.device.DeviceSettings
import app.device.ProfileService
import org.junit.rules.ExternalResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Starts Koin with what the appliance entity serializers report a parsing error through (the
 * Datadog logger and the profile service), each report going to [reported]; [more] adds the
 * definitions a test needs beside them.
 */
fun startKoinWithErrorReports(reported: MutableList<AnalyticsEvent>, more: Module.() -> Unit = {}) {
    val tracker = TrackingDispatcher()
    tracker.providers[ProviderType.DATADOG] = object : FeatureToggleListener {
        override fun onEnabledChanged(enabled: Boolean) {}
        override fun onMessage(message: String) {}
        override fun onReset() {}
        override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) {
            reported += analyticsEvent
        }
    }
    startKoin {
        modules(module {
            more()
            single { DatadogLogger() }
            single { ProfileService(tracker, DeviceSettings()) }
        })
    }
}

/**
 * [startKoinWithErrorReports] as a JUnit rule (`@get:Rule val koin = ErrorReportsKoin(reported)`): Koin is
 * started before the test, each report going to [reported], and stopped after it.
 */
class ErrorReportsKoin(
    private val reported: MutableList<AnalyticsEvent> = mutableListOf(),
    private val more: Module.() -> Unit = {},
) : ExternalResource() {

    override fun before() = startKoinWithErrorReports(reported, more)

    override fun after() = stopKoin()
}
