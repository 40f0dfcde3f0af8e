package app.appliance24

import appliance.oven.CookingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The programs each oven presents, cached by appliance id: the cooking session previews a recipe
 * step with the first of them that the step's program setting lists. Null while none are cached.
 */
class PresentedProgramsCache {
    private val programs = MutableStateFlow<Map<String, List<PresentedStepProgram>>>(emptyMap())

    fun getPresentedPrograms(applianceId: String): Flow<List<PresentedStepProgram>?> =
        programs.map { it[applianceId] }

    fun putPresentedPrograms(applianceId: String, presented: List<PresentedStepProgram>) {
        programs.update { it + (applianceId to presented) }
    }
}

/** A program an oven presents ([program]). */
data class PresentedStepProgram(val program: PresentedProgramRef)

/** The oven program ([id]) a presented program stands for. */
data class PresentedProgramRef(val id: CookingItem)
