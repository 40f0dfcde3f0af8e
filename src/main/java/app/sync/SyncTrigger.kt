package app.sync

/** Starts a sync. */
fun interface SyncTrigger {
    fun trigger()
}
