package app.screens2

import androidx.compose.runtime.Composer
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import app.navigation9.composeInto

/**
 * The action section in the compiled form app.contact.preferences.PreferenceSectionLambda calls
 * (beside [RoutineDialogs.showActionInfoDialog], which takes the same two values). No file gives
 * its content: it shows its title key (app.navigation9.PlainDestination) and no back button, as a
 * section of a screen.
 */
object ActionScreens {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionContent(labelResolver: LabelResolver, actionViewModel: ActionViewModel, composer: Composer, changed: Int) {
        composeInto(composer, changed) { PlainDestination("ActionContent", null) }
    }
}
