package app.programs

import app.support.Success
import appliance.oven.CavityPosition
import repository.AssistedCookingRepository

/** Whether an assisted program is one an appliance's program tree offers. */
class ProgramChecker(private val programs: AssistedCookingRepository = AssistedCookingRepository()) {

    /** True when appliance [applianceId]'s program tree has the program [programName] (for the cavity at [position]). */
    suspend fun isSupported(applianceId: String, programName: String, position: CavityPosition): Boolean =
        programs.fetchNode(applianceId, programName) is Success
}
