/*
 * The test writes values straight into the CacheManager that the repository reads from. Both come
 * from the global Koin context after a test keystore is installed, and the written values show up
 * in what the repository returns. The default locale is saved at setup and restored after each
 * test, because one test changes it to check where the country comes from.
 */
package app.auth2

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import java.util.Locale

/**
 * The sign-in repository (the app's Koin) as a guest sees it: no session, so no token, not signed
 * in, and the country comes from the device.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    private lateinit var cache: CacheManager
    private lateinit var repository: AuthRepository
    /**
     * The default locale from before the test, put back in tearDown so a changed locale does not
     * leak into other tests.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        cache = GlobalContext.get().get()
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
    }

    @Test
    fun readsTheStoredCountryAndGuestFlag() {
        // With nothing cached, the country is empty and the guest flag is false.
        assertEquals("", repository.getCachedCountry())
        assertFalse(repository.isGuestSession())

        // The country is stored as persistent-forever and the guest flag as persistent, under the
        // keys the repository reads.
        cache.putCached(StorageMode.PersistentForever, "AuthRepoCountryCacheKey", "SE")
        cache.putCached(StorageMode.Persistent, "AuthRepoGuestSessionCacheKey", true)

        assertEquals("SE", repository.getCachedCountry())
        assertTrue(repository.isGuestSession())
    }

    @Test
    fun withoutASessionItHasNoTokenAndTakesTheDevicesCountry() = runBlocking {
        // With the locale set to German in Austria and no cached country, getCountry returns "AT".
        Locale.setDefault(Locale("de", "AT"))

        // With no session, the access token is an empty string, not null, while the session id is
        // null.
        assertEquals("", repository.getAccessToken())
        assertNull(repository.getSessionId())
        assertEquals("AT", repository.getCountry())
        assertFalse(repository.isLinkedAccount())

        // Once a country is cached, it takes precedence over the device locale: "SE" instead of
        // "AT".
        cache.putCached(StorageMode.PersistentForever, "AuthRepoCountryCacheKey", "SE")
        assertEquals("SE", repository.getCountry())
    }
}
