package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto

/**
 * The sheet line that app.ui7.DialogLambda (kind 0) replays: the icon [iconRes] beside [text], in
 * the same shape as app.ui11's RecipeLabel, which the same lambda replays for kind 1.
 */
object SheetRouter {
    /** The compiled form that app.ui7.DialogLambda calls, its changed flags second. */
    @JvmStatic
    fun showSheet(iconRes: Int, changed: Int, text: String, composer: Composer) =
        composeInto(composer, changed) { SheetLine(iconRes, text) }

    @Composable
    private fun SheetLine(iconRes: Int, text: String) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Text(text = text)
        }
    }

    /** The AC's sheet in the compiled form (app.navigation.FillElementCompanion kind 7). No file gives its content: it shows its title key. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun AcSheetContent(appliance: app.capabilities2.WellbeingAc, navController: androidx.navigation.NavController, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        showPlaceholderScreen("AcSheetContent", navController, composer, changed)
    }
}
