package app.appliance

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The list of appliances being set up or updated, read by the app's Koin loader from the
 * provisioning cache, or else from the legacy inbox cache: no cache read gives null, a cache
 * with nothing in it an empty list.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceListLoaderTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutACacheThereIsNoListAndTheLegacyInboxIsReadWhenItIsTheOnlyOne() {
        val cache: CacheManager = GlobalContext.get().get()
        val loader: ApplianceListLoader = GlobalContext.get().get()
        assertNull(loader.listAppliances())

        assertTrue(cache.putCache(StorageMode.Persistent, "INBOX_CACHE_KEY", Inbox(), Inbox::class))
        assertEquals(emptyList<Any>(), loader.listAppliances())
    }
}
