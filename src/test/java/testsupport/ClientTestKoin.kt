package testsupport

import app.connectivity2.CacheManager
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import kotlinx.serialization.json.Json

/**
 * The app's context and the Koin definitions that the program's clients read (cache, log sink,
 * tracking), for tests that build a client or a store step without the app's start: [AppContextKoin]
 * with those definitions, started and stopped by the test's own @Before and @After.
 */
object ClientTestKoin : AppContextKoin({
    single { CacheManager(Json) }
    single<LogSink> { object : LogSink {} }
    single { TrackingDispatcher() }
}) {
    fun start() = before()

    fun stop() = after()
}
