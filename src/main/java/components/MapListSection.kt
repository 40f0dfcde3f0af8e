package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation9.composeInto
import dispatch.ActionDispatcher
import localization.Localizer
import model.RobotState

/** The end of a maps list entry, in the compiled form that hand-written callers use. */
object MapListSection {
    /**
     * `section(isLoading, maps, localizer, robot, dispatcher, navController, composer, changed)`:
     * closes the entry with the list's section spacing (24 dp, as the empty state's padding).
     */
    @JvmStatic
    fun section(
        isLoading: Boolean,
        maps: List<*>,
        localizer: Localizer,
        robot: RobotState,
        dispatcher: ActionDispatcher,
        navController: NavController,
        composer: Composer,
        changed: Int,
    ) {
        composeInto(composer, changed) {
            Spacer(Modifier.height(24.dp))
        }
    }
}
