// Stands in for kotlin-reflect's DeserializationComponents, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package deserializing

/** Makes the lazily computed values of deserialized declarations. */
class StorageManager {
    fun <T> lazyValue(compute: () -> T): Lazy<T> = lazy(compute)
}

/** What deserialized declarations share: their storage manager. */
class Components(val storageManager: StorageManager = StorageManager())
