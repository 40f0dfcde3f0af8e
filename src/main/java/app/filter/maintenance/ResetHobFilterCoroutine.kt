/*
 * After a successful hob filter reset, updates the view model state, passes a success flag to the
 * previous screen and pops the current one.
 */
package app.filter.maintenance

import androidx.navigation.NavController
import app.dalvolia.LambdaFunction
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState

class ResetHobFilterCoroutine(
    private val state: HobFilterViewState,
    private val stateRepository: HobFilterViewModel,
    private val navigation: NavController,
) {
    suspend fun run() {
        // A null or false result leaves state and navigation untouched.
        if (state.isResetFilterSuccessful == true) {
            stateRepository.updateState(LambdaFunction(29))

            // This is set before popBackStack, since after the pop previousBackStackEntry would
            // refer to a different entry; with no previous entry the flag is skipped but the pop
            // still runs.
            navigation.previousBackStackEntry?.savedStateHandle?.set(
                "isHobResetFilterSuccessful",
                true
            )
            navigation.popBackStack()
        }
    }
}
