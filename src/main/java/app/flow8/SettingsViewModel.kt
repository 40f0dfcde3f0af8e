package app.flow8

import app.support.ProbeResultSuccess
import app.support.Suspendable

/** The recipe settings that SourceResolver stores besides the appliance's own (its [settings]). */
class SettingsViewModel(val settings: ProgramTimeoutSettings = ProgramTimeoutSettings())

/** Keeps the timeout set for a program of an appliance (minutes), as it is given. */
class ProgramTimeoutSettings {
    private val timeouts = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, Float>()

    /** The timeout stored for [program] of [applianceId], or null. */
    fun timeout(applianceId: String, program: String): Float? = timeouts[applianceId to program]

    suspend fun updateTimeout(applianceId: String, program: String, minutes: Float): Suspendable {
        timeouts[applianceId to program] = minutes
        return ProbeResultSuccess
    }
}
