package app.alexa

/** The voice assistant account link's work: the store of its snapshots. */
interface AlexaAccountKey {
    val snapshotStore: SnapshotStore
}

/** Where the account link keeps its snapshot; [finish] ends it ([partial]: whether only part was taken). */
interface SnapshotStore {
    suspend fun finish(partial: Boolean)
}
