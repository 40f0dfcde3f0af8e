// Thin adapter: Compose runtime's state builders under the names the compiled-form callers import
// them by (y0, the compose runtime package; see .ci/library-names.md: StateFactory, EmptyValue).
package y0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's MutableState. */
typealias MutableState2<T> = MutableState<T>

/** Compose's mutableStateOf with an explicit policy. */
object StateFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}

/** Compose's default state policy (structural equality). */
object EmptyValue {
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
