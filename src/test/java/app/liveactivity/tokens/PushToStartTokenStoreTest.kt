package app.liveactivity.tokens

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** The live-activity push-to-start tokens kept in the app's persistent cache, one per push type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushToStartTokenStoreTest {

    private lateinit var store: PushToStartTokenStore

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        store = PushToStartTokenStore(CacheManager(Json))
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun savesOneTokenPerPushTypeAndRemovesByToken() {
        assertEquals(emptyMap<String, Any>(), store.getTokenInfos())

        store.saveTokenInfo("t1", "oven")
        store.saveTokenInfo("t2", "oven")
        store.saveTokenInfo("t3", "hob")
        store.saveTokenInfo("t4", null)
        assertEquals(mapOf("oven" to "t2", "hob" to "t3"), store.getTokenInfos().mapValues { it.value.token })

        store.removeTokenInfo("t2")
        assertEquals(listOf("hob"), store.getTokenInfos().keys.toList())
    }
}
