package testsupport

import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import org.junit.rules.ExternalResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin with what the program's clients read when they log a call (a log sink that keeps nothing, the
 * tracking dispatcher) beside the test's own [definitions], for tests that call a client without the
 * app's start. As a JUnit rule (`@get:Rule val koin = ClientKoin()`) it starts Koin before the test and
 * stops it after it.
 */
class ClientKoin(private val definitions: Module.() -> Unit = {}) : ExternalResource() {

    override fun before() {
        startKoin { modules(module { single<LogSink> { object : LogSink {} }; single { TrackingDispatcher() }; definitions() }) }
    }

    override fun after() {
        stopKoin()
    }
}
