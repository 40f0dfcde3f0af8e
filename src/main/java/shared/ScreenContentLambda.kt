package shared

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.listitem.ItemTitle
import app.navigation9.composeInto
import app.ui10.renderTile
import core.ScreenController

/**
 * Screen content of a zone screen, chosen by [kind]: 22 is the delete-zone screen's section with
 * the delete button row, which opens the delete confirmation ([dialogState]), as the robot
 * settings' delete zone button does (app.care.cycle.SettingsContent).
 */
class ScreenContentLambda(
    val screenController: ScreenController,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInto(composer, changed) {
            when (kind) {
                22 -> renderTile(
                    title = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Maps_DeleteZone_Button"))),
                    onClick = { dialogState.value = true },
                )
            }
        }
    }
}
