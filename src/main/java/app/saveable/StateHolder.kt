package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** The registry of saveable state that the surrounding composition provides. */
val LocalStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry

/**
 * Keeps the saved state of content by key while the content leaves the composition (as Compose's
 * own saveable-state holder): each key's content gets a registry of its own, whose values are kept
 * in [savedStates] when it leaves and handed back when it returns; [parentRegistry] saves them all
 * with the screen.
 */
class StateHolder(private val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) : SaveableStateHolder {
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    /** The registry of the surrounding composition, which saves this holder's states. */
    var parentRegistry: SaveableStateRegistry? = null

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            val registry = remember {
                require(parentRegistry?.canBeSaved(key) ?: true) {
                    "Type of the key $key is not supported. On Android you can only use types which can be stored inside the Bundle."
                }
                SaveableStateRegistry(savedStates[key]) { parentRegistry?.canBeSaved(it) ?: true }
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content)
            DisposableEffect(Unit) {
                require(key !in registries) { "Key $key was used multiple times " }
                savedStates -= key
                registries[key] = registry
                onDispose {
                    if (registries.remove(key) === registry) {
                        saveState(key, registry)
                    }
                }
            }
        }
    }

    override fun removeState(key: Any) {
        if (registries.remove(key) == null) {
            savedStates -= key
        }
    }

    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>>? {
        val map = savedStates.toMutableMap()
        registries.forEach { (key, registry) -> saveState(key, registry, map) }
        return map.ifEmpty { null }
    }

    private fun saveState(
        key: Any,
        registry: SaveableStateRegistry,
        map: MutableMap<Any, Map<String, List<Any?>>> = savedStates,
    ) {
        val saved = registry.performSave()
        if (saved.isEmpty()) map -= key else map[key] = saved
    }

    companion object {
        /** Saves the states of all keys and restores a holder from them. */
        val Saver: Saver<StateHolder, *> = Saver(
            save = { it.saveAll() },
            restore = { StateHolder(it) },
        )
    }
}
