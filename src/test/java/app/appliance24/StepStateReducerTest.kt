package app.appliance24

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The guided recipe's step reductions: starting a step's program (mode 0, as the session's start
 * does) shows progress and blocks another start on that step only; ticking a step (mode 1, as
 * the step toggle does) changes only its check mark.
 */
class StepStateReducerTest {

    private fun step(id: Int) = RecipeStepViewState(false, id, "Step $id", "", "", false, emptyList(), null, false, false, emptyList())

    private val session = ProvisioningState(steps = listOf(step(1), step(2)))

    @Test
    fun onlyTheMatchingStepChanges() {
        val started = StepStateReducer(2, true, 0)(session).steps
        assertEquals(step(1), started[0])
        assertEquals(step(2).copy(progress = true, isStartProgramDisabled = true), started[1])

        val ticked = StepStateReducer(1, true, 1)(session).steps
        assertEquals(listOf(step(1).copy(isChecked = true), step(2)), ticked)

        assertEquals(session, StepStateReducer(9, true, 0)(session))
    }
}
