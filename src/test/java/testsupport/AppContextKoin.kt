package testsupport

import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The app's context, set where the app's code reads it ([AppContextRule]) and alone in Koin, with the
 * Android key store that the secure cache needs, for tests that build a cache or store step without
 * the app's start. As a JUnit rule (`@get:Rule val context = AppContextKoin()`) it starts before the
 * test, and stops Koin and clears the context after it.
 */
open class AppContextKoin : AppContextRule() {

    override fun before() {
        AndroidKeyStoreForTests.install()
        super.before()
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { app } }) }
    }

    override fun after() {
        stopKoin()
        super.after()
    }
}
