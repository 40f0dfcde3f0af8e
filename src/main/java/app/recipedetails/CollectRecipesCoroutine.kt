/*
 * Builds a snapshotFlow from a SwitchThunk over the ScrollState and hands every emitted value to a
 * CollectFlow bound to the offset, the session and the provisioning state.
 */
package app.recipedetails

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.appliance24.CookingSession
import app.appliance24.ProvisioningState
import app.dispatch4.SwitchThunk

class CollectRecipesCoroutine(
    val scope: ScrollState,
    val offset: Float,
    val viewModel: CookingSession,
    val state: MutableState<ProvisioningState>,
) {

    suspend fun run() {
        val dispatcher =
            snapshotFlow(
                SwitchThunk(

                    16,
                    scope,
                ),
            )

        // collect suspends for as long as the calling coroutine stays active. snapshotFlow emits
        // only when the value it reads changes.
        dispatcher.collect(
            CollectFlow(
                offset,
                viewModel,
                state
            )
        )
    }
}
