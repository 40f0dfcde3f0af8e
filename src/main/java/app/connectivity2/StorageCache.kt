package app.connectivity2

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A cache kept in plain shared preferences, one preferences file for each [StorageMode]: the
 * persistent store keeps up to 1000 entries for at most 180 days (as the encrypted store does),
 * the persistent-forever store keeps every entry until it is removed, the debug store is kept
 * apart so that it can be wiped alone.
 */
class StorageCache(
    val mode: StorageMode,
    json: Json,
) : PreferenceCacheStorage(maxEntriesOf(mode), maxAgeOf(mode), json), KoinComponent {

    private val settings: SharedPreferencesSettings by lazy {
        SharedPreferencesSettings(get<Context>().getSharedPreferences(fileNameOf(mode), Context.MODE_PRIVATE), false)
    }

    override fun getPreferences(): SharedPreferencesSettings = settings

    private companion object {
        fun maxEntriesOf(mode: StorageMode): Int =
            if (mode == StorageMode.PersistentForever) Int.MAX_VALUE else 1000

        fun maxAgeOf(mode: StorageMode): Duration =
            if (mode == StorageMode.PersistentForever) Duration.INFINITE else 180.days

        fun fileNameOf(mode: StorageMode): String = when (mode) {
            StorageMode.PersistentForever -> "OneAppPersistentForeverStorage"
            StorageMode.Debug -> "OneAppDebugStorage"
            else -> "OneAppStorage"
        }
    }
}
