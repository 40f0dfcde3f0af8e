package app.coroutine

import android.app.Application
import android.content.Context
import app.brightness.ProductTier
import app.connectivity2.CacheManager
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The hood's chosen odour-filter type, kept per appliance in the persistent cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoodEvsaTecPreferencesTest {

    private lateinit var cache: CacheManager

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        cache = CacheManager(Json)
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun eachApplianceKeepsItsOwnTypeAndAnUnsetOneHasNone() {
        val preferences = HoodEvsaTecPreferences(cache)
        preferences.setHoodEvsaTecType("H1", ProductTier.MIDRANGE)
        preferences.setHoodEvsaTecType("H2", ProductTier.ECO)

        assertEquals(ProductTier.MIDRANGE, HoodEvsaTecPreferences(cache).getHoodEvsaTecType("H1"))
        assertEquals(ProductTier.ECO, HoodEvsaTecPreferences(cache).getHoodEvsaTecType("H2"))
        assertNull(preferences.getHoodEvsaTecType("H3"))
    }
}
