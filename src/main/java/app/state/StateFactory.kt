package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Makes the observable state holders (Compose [MutableState]) that the lazily built constants
 * and the holders of the screens keep: a value that recomposes its readers when it changes,
 * under the given mutation policy.
 */
object StateFactory {
    /** A state holding [value]; a write counts as a change as [policy] tells (equality by default). */
    @Suppress("UNCHECKED_CAST")
    fun <T> of(value: T, policy: SnapshotMutationPolicy<*> = structuralEqualityPolicy<T>()): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** The same as [of]. */
    fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = of(value, policy)
}

/** The mutation policies the state holders are made with. */
object AppInfo {
    /** A write is a change when the new value is not equal (==) to the old one: Compose's default. */
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
