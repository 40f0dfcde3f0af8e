/*
 * Runs StorageReducer.reduce over AppStorageState values. Loading a list keys the storages by pnc.
 * Setting a single storage replaces or removes one entry, but leaves a state whose map is still
 * null unchanged.
 */
package app.settings.commands

import app.storage2.AppStorage
import app.storage2.AppStorageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the per-appliance app storages are loaded, replaced and removed. */
class StorageReducerTest {

    /**
     * Each storage holds one entry under "k", so getStorageValue(pnc, "k") shows which storage was
     * kept.
     */
    private fun storage(pnc: String, value: String) = AppStorage(pnc, AppStorageData(mapOf("k" to value)))

    @Test
    fun loadingKeysStoragesByApplianceAndTheLastOneWins() {
        // Two storages for "a" arrive, and the later one, with value 2, is the one kept.
        val state = StorageReducer.reduce(AppStorageState(null, true), SetAppStorages(listOf(storage("a", "1"), storage("a", "2"), storage("b", "3"))))
        assertEquals("2", state.getStorageValue("a", "k"))
        assertEquals(setOf("a", "b"), state.appStorages!!.keys)
        // A null list loads as an empty map, not as null.
        assertEquals(emptyMap<String?, AppStorage>(), StorageReducer.reduce(state, SetAppStorages(null)).appStorages)
    }

    @Test
    fun settingOneReplacesOrRemovesItOnlyOnceLoaded() {
        val loaded = AppStorageState(mapOf("a" to storage("a", "1")), false)
        assertEquals("9", StorageReducer.reduce(loaded, SetAppStorage("a", storage("a", "9"))).getStorageValue("a", "k"))
        assertEquals(emptyMap<String?, AppStorage>(), StorageReducer.reduce(loaded, SetAppStorage("a", null)).appStorages)
        // Before any load the map is null, and setting one storage leaves it null.
        assertNull(StorageReducer.reduce(AppStorageState(null, false), SetAppStorage("a", storage("a", "9"))).appStorages)
    }
}
