package database

import java.util.concurrent.ConcurrentHashMap

/** A program synced to an oven: its [name]. */
data class SyncedProgram(val name: String)

/** The programs synced to each oven, newest first, kept in memory. */
class SyncedProgramDao {
    private val programs = ConcurrentHashMap<String, List<SyncedProgram>>()

    fun getSyncedPrograms(applianceId: String): List<SyncedProgram> = programs[applianceId].orEmpty()

    fun saveSyncedProgram(applianceId: String, program: SyncedProgram) {
        programs.merge(applianceId, listOf(program)) { old, new -> new + old }
    }
}

/** The app's store of oven data: the synced programs. */
class DatabaseTransactor(val programDao: SyncedProgramDao = SyncedProgramDao())
