/*
 * Exercises the preference-backed cache two ways: through StorageCache in persistent mode, and
 * through an anonymous PreferenceCacheStorage subclass with a key prefix. Entries are written with
 * scheduleTimer and read with createTimer. They leave through removeTimer, a forced read or
 * cleanUp. The test provides the Context through Koin before each store is built and stops Koin
 * afterwards, so every test starts from a fresh Koin.
 */
package app.connectivity2

import android.app.Application
import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The cache kept in the app's preferences, as CacheManager builds its persistent store: values
 * are written with their class and read back through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceCacheStorageTest {

    private lateinit var store: StorageCache

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The Context is registered in Koin first, so it is already there when StorageCache is
        // constructed on the next line.
        startKoin { modules(module { single<Context> { app } }) }
        store = StorageCache(StorageMode.Persistent, Json)
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test call startKoin again, since starting Koin while it is
        // already running throws.
        stopKoin()
    }

    @Test
    fun aStoredValueIsReadBackUntilRemoved() {
        // scheduleTimer answers true once the value has been written.
        assertEquals(true, store.scheduleTimer("visits", 3, Int::class, null, null))
        assertEquals(3, store.createTimer("visits", Int::class, false)?.value)
        // After removal the read gives null, not an entry whose value is null.
        store.removeTimer("visits")
        assertNull(store.createTimer("visits", Int::class, false))
    }

    @Test
    fun aForcedReloadReadsTheEntryOnceAndDropsIt() {
        store.scheduleTimer("recipe", "pizza", String::class, null, null)
        // true as the third argument forces a reload: the entry is read this once and then
        // deleted, so the read below finds nothing.
        assertEquals("pizza", store.createTimer("recipe", String::class, true)?.value)
        assertNull(store.createTimer("recipe", String::class, false))
    }

    @Test
    fun aValueThatCannotBeReadAsTheClassAskedForGivesAnEntryWithoutValue() {
        store.scheduleTimer("name", "oven", String::class, null, null)
        // The value was stored as a String but is asked for as Int, and the entry still comes back
        // with a null value instead of failing.
        val item = store.createTimer("name", Int::class, false)
        assertNotNull(item)
        assertNull(item!!.value)
    }

    @Test
    fun cleaningUpKeepsAtMostTheGivenNumberOfEntries() {
        store.scheduleTimer("a", "1", String::class, null, null)
        store.scheduleTimer("b", "2", String::class, null, null)
        store.scheduleTimer("c", "3", String::class, null, null)
        // A raw string that is not a cache entry is put straight into the preferences, so cleanUp
        // must also remove what it cannot read.
        store.getPreferences().putString("broken", "not a cache entry")
        // Three readable entries and a limit of 2 leave two of a, b and c; the test does not fix
        // which one goes.
        store.cleanUp(2, null)
        val left = listOf("a", "b", "c").count { store.createTimer(it, String::class, false) != null }
        assertEquals(2, left)
        assertNull(store.getPreferences().getStringOrNull("broken"))
    }

    /** A store whose keys carry a prefix, as a subclass names it. */
    private fun prefixedStore() = object : PreferenceCacheStorage(1000, 180.days, Json) {
        private val settings = SharedPreferencesSettings(
            RuntimeEnvironment.getApplication().getSharedPreferences("prefixed", Context.MODE_PRIVATE), false
        )
        override fun getPreferences(): SharedPreferencesSettings = settings
        override fun getKeyPrefix(): String = "cache_"
    }

    @Test
    fun aForcedReloadDropsTheEntryOfAPrefixedStore() {
        val prefixed = prefixedStore()
        prefixed.scheduleTimer("recipe", "pizza", String::class, null, null)
        assertEquals("pizza", prefixed.createTimer("recipe", String::class, true)?.value)
        assertNull(prefixed.createTimer("recipe", String::class, false))
    }

    @Test
    fun cleaningUpAPrefixedStoreKeepsAtMostTheGivenNumberOfEntries() {
        val prefixed = prefixedStore()
        prefixed.scheduleTimer("a", "1", String::class, null, null)
        prefixed.scheduleTimer("b", "2", String::class, null, null)
        // With a limit of 1, one of the two prefixed entries is left.
        prefixed.cleanUp(1, null)
        assertEquals(1, listOf("a", "b").count { prefixed.createTimer(it, String::class, false) != null })
    }
}
