package app.drying.sync

import kotlinx.coroutines.delay

suspend fun DorreVoViewModel.delayedSync() {
    // Waits 4 s, then re-reads dorreVoConfig so that a config replaced during the wait is the one
    // applied.
    delay(4000L)
    val config = dorreVoConfig
    if (config == null) {
        return
    }
    applyDrying(config)
}
