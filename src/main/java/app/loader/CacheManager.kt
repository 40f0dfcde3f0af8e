package app.loader

import java.util.concurrent.ConcurrentHashMap

/** The program each oven runs as the app last saw it, kept in memory. */
class ProgramCache {
    private val programs = ConcurrentHashMap<String, Any>()

    fun getProgram(applianceId: String): Any? = programs[applianceId]

    fun putProgram(applianceId: String, program: Any) {
        programs[applianceId] = program
    }

    fun deleteProgram(applianceId: String) {
        programs.remove(applianceId)
    }
}

/** The oven controller's caches: the oven programs. */
class CacheManager(val programCache: ProgramCache = ProgramCache())
