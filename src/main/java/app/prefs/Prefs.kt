package app.prefs

import app.energy.PreferenceStore
import kotlin.reflect.KClass

/** How long a preference is kept (the entries callers name). */
enum class PreferenceType {
    Persistent,
}

/** The values stored in a store, by its kind and key. */
private val storedValues = java.util.concurrent.ConcurrentHashMap<Pair<PreferenceStore, String>, Any>()

/** Stores [value] under [key] in this store's secondary preferences. */
fun <T : Any> PreferenceStore.setSecondarySharedPrefsValue(type: PreferenceType, key: String, value: T, kind: KClass<T>) {
    storedValues[this to "${type.name}:$key"] = value
}
