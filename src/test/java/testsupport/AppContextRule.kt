package testsupport

import app.ui10.AppContextHolder
import org.junit.rules.ExternalResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The app's context, set where the app's code reads it (AppContextHolder), for tests of code that reads
 * its texts or resources there; with [koin] given, Koin holds those definitions while the test runs. As a
 * JUnit rule (`@get:Rule val context = AppContextRule()`, or `AppContextRule { single { LabelResolver() } }`)
 * it sets the context (then starts Koin) before the test, and stops Koin and clears the context after it.
 */
open class AppContextRule(private val koin: (Module.() -> Unit)? = null) : ExternalResource() {

    override fun before() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        koin?.let { definitions -> startKoin { modules(module { definitions() }) } }
    }

    override fun after() {
        if (koin != null) stopKoin()
        AppContextHolder.context = null
    }
}
