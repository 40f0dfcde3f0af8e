package compose.snapshot

import androidx.compose.runtime.snapshots.Snapshot

/** The snapshot system the handlers register with. */
object SnapshotDefaults {
    val instance: Snapshot.Companion
        get() = Snapshot
}
