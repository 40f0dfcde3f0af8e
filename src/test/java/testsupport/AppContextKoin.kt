package testsupport

import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The app's context, set where the app's code reads it ([AppContextRule]) and in Koin beside the test's own
 * [definitions] (none unless given), with the Android key store that the secure cache needs, for tests that
 * build a cache, client or store step without the app's start. As a JUnit rule
 * (`@get:Rule val context = AppContextKoin { single { CacheManager(Json) } }`) it starts before the test,
 * and stops Koin and clears the context after it.
 */
open class AppContextKoin(private val definitions: Module.() -> Unit = {}) : AppContextRule() {

    override fun before() {
        AndroidKeyStoreForTests.install()
        super.before()
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { app }; definitions() }) }
    }

    override fun after() {
        stopKoin()
        super.after()
    }
}
