package app.fridge.control

import app.coldstorage.CavitySize
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

/*
 * What the chill drinks action (DrinkSettingsLambda) reads from the fridge's command handler: the app store's
 * fridge middleware (ApplianceSettingsSync), which serves it; the chosen drink is kept in its cache, in its
 * persistent store.
 */

/** The fridge's command handler: the store's fridge middleware. */
typealias FridgeCommandHandler = ApplianceSettingsSync

/** The store the chosen drink is kept in. */
val ApplianceSettingsSync.persistence: StorageMode get() = persistStorageMode

/** The cache the chosen drink is kept in. */
val ApplianceSettingsSync.settingsStore: DrinkChoiceCache get() = DrinkChoiceCache(cacheManager)

/** The app's cache under the calls the chill drinks action makes: an index kept under a key, or removed. */
class DrinkChoiceCache(private val cache: CacheManager) {
    fun putCached(mode: StorageMode, key: String, value: Int): Boolean = cache.putCached(mode, key, value, Int::class)
    fun removeFromCache(mode: StorageMode, key: String) = cache.removeFromCache(mode, key)
}

/** A drink size's place in the list of sizes (the index the chosen size is kept under). */
val CavitySize.index: Int get() = ordinal

/** The chill drinks timer's start or stop ([SendChillDrinksCommand]: the chosen size and temperature, or none) as DrinkSettingsLambda sends it. */
internal fun ApplianceSettingsSync.sendChillDrinks(state: app.care.debugmenu.AppState, action: SendChillDrinksCommand): app.effect.EffectOutput =
    app.effect.EffectOutput { collector ->
        @Suppress("UNCHECKED_CAST")
        DrinkSettingsLambda(state, action.commandValue as Pair<CavitySize?, app.coldstorage.TempLevel?>, this)(collector as kotlinx.coroutines.flow.FlowCollector<Action>)
    }
