package app.auth2

import android.content.Context
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.util.Locale

/** The sign-in repository as a guest sees it: no session, so the country comes from the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {

    private lateinit var cache: CacheManager
    private lateinit var repository: AuthRepository
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        cache = CacheManager(Json)
        repository = AuthRepository(cache, ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
        Locale.setDefault(locale)
    }

    @Test
    fun readsTheStoredCountryAndGuestFlag() {
        assertEquals("", repository.getCachedCountry())
        assertFalse(repository.isGuestSession())

        cache.putCached(StorageMode.PersistentForever, "AuthRepoCountryCacheKey", "SE")
        cache.putCached(StorageMode.Persistent, "AuthRepoGuestSessionCacheKey", true)

        assertEquals("SE", repository.getCachedCountry())
        assertTrue(repository.isGuestSession())
    }

    @Test
    fun withoutASessionItHasNoTokenAndTakesTheDevicesCountry() = runBlocking {
        Locale.setDefault(Locale("de", "AT"))

        assertEquals("", repository.getAccessToken())
        assertNull(repository.getSessionId())
        assertEquals("AT", repository.getCountry())
        assertTrue(repository.isLinkedAccount())

        cache.putCached(StorageMode.PersistentForever, "AuthRepoCountryCacheKey", "SE")
        assertEquals("SE", repository.getCountry())
    }
}
