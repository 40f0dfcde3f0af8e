package testsupport

import android.content.Context
import app.connectivity2.CacheManager
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The app's context and the Koin definitions that the program's clients read (cache, log sink,
 * tracking), for tests that build a client or a store step without the app's start.
 */
object ClientTestKoin {
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app }; single { CacheManager(Json) }; single<LogSink> { object : LogSink {} }; single { TrackingDispatcher() } }) }
    }

    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }
}
