package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The composer's "nothing remembered yet" marker (Composer.Empty). */
object EmptyValue {
    @JvmField val a: Any = Composer.Empty
}

/** Compose runtime's snapshot policies: y is the structural-equality policy (mutableStateOf's default). */
object RuntimeConstant {
    @JvmField val y: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
